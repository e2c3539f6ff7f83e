/*
 * Lists ticket duration categories, each with a display label in value. The serialized name is
 * always the constant's own name, not the label, so renaming a constant changes the wire format.
 */
package com.brivivel.core.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DurationCategoryCode(val value: String) : java.io.Serializable {
    @SerialName("DAY_TICKET")
    DAY_TICKET("Daily"),
    @SerialName("WEEKLY_TICKET")
    WEEKLY_TICKET("Weekly"),
    @SerialName("SINGLE")
    SINGLE("Single"),
    @SerialName("SINGLE_USE")
    SINGLE_USE("Single use"),
    @SerialName("LONGER_THAN_A_WEEK")
    LONGER_THAN_A_WEEK("Week+"),
    @SerialName("MONTHLY")
    MONTHLY("Monthly"),
    @SerialName("LONGER_THAN_A_MONTH")
    LONGER_THAN_A_MONTH("Month+"),
    @SerialName("ANNUAL")
    ANNUAL("Annual"),
    /**
     * The label Flexible differs from the constant name, so code must not derive one from the
     * other.
     */
    @SerialName("MULTI_USE")
    MULTI_USE("Flexible"),
    @SerialName("RETURN")
    RETURN("Return"),
    @SerialName("SINGLES_AND_RETURNS")
    SINGLES_AND_RETURNS("Single and return"),
    @SerialName("STUDENT")
    STUDENT("Student"),
    @SerialName("OTHER")
    OTHER("Other"),
    @SerialName("STUDYRIDER")
    STUDYRIDER("StudyRider"),
    /**
     * UNKNOWN has no SerialName, so kotlinx uses its constant name, UNKNOWN, when encoding it.
     */
    UNKNOWN("Unknown");
}
