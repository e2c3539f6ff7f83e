/*
 * Holds one day of card activity and turns it into an OperationalDay, converting each of its
 * journeys with the day's cap and the given form factor.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

class OperationalDayDto {
    @JsonProperty("cap")
    var cap: ContactlessCap? = null

    /**
     * Expects a date followed by a literal Z with no time part, and other shapes fail during
     * deserialization.
     */
    @JsonFormat(pattern="yyyy-MM-dd'Z'")
    @JsonProperty("date")
    var date: Date? = null

    @JsonProperty("journeys")
    var journeysObject: JourneysDto? = null

    @JsonProperty("savings")
    var savings: Double = 0.0

    @JsonProperty("totalCharges")
    var totalCharges: Double = 0.0

    fun toOperationalDay(
        formFactor: FormFactor
    ): OperationalDay? {
        val date = date ?: return null
        val journeysObject = journeysObject ?: return null
        val journeys = mutableListOf<ContactlessJourney>()
        (journeysObject.journeys ?: return null).forEach {
            journeys.add(it.toContactlessJourney(formFactor, cap) ?: return@forEach)
        }
        return OperationalDay(date, journeys).also {
            it.totalCharges = totalCharges
            it.savings = savings
            // The same cap is set on the day and was already handed to each journey.
            it.cap = cap
        }
    }
}
