/*
 * Models one call at a stop, decoded by kotlinx.serialization: the four times arrive as raw
 * strings under their JSON names and are turned into Dates by DateUtils2 as the object is built.
 */
package com.brivivel.sydera.model.livetimes

import com.brivivel.core.utils.DateUtils2
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Defaults let absent keys decode as null, 0 or false; equals, hashCode and copy cover only
 * constructor values, so copy re-parses the Dates from the strings.
 */
@Serializable
data class EstimatedCall(
    var stopPointLabel: String? = null,
    val stopPointName: String? = null,
    val visitNumber: Int = 0,
    val destinationDisplay: String? = null,
    val timingPoint: Boolean = false,
    val cancelled: Boolean = false,
    @SerialName("expectedDepartureTime") private val expectedDepartureTimeWrapper: String? = null,
    @SerialName("expectedArrivalTime") private val expectedArrivalTimeWrapper: String? = null,
    @SerialName("aimedDepartureTime") private val aimedDepartureTimeWrapper: String? = null,
    @SerialName("aimedArrivalTime") private val aimedArrivalTimeWrapper: String? = null
) {
    // Parsed from the raw time strings above; not part of the serialized form
    @Transient
    val expectedDepartureTime = DateUtils2.parseToDate(expectedDepartureTimeWrapper)

    /**
     * Being var, this and the next two Dates can be reassigned, but the private string keeps its
     * old value and is what serialization writes out.
     */
    @Transient
    var expectedArrivalTime = DateUtils2.parseToDate(expectedArrivalTimeWrapper)

    @Transient
    var aimedDepartureTime = DateUtils2.parseToDate(aimedDepartureTimeWrapper)

    @Transient
    var aimedArrivalTime = DateUtils2.parseToDate(aimedArrivalTimeWrapper)
}
