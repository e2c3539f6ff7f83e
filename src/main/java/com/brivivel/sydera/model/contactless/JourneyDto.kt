/*
 * Holds one journey from the activity JSON and turns it into a ContactlessJourney, copying the
 * optional tap-off, fare, charge and refund fields after the required ones are checked.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

class JourneyDto {
    @JsonProperty("incomplete")
    var incomplete: Boolean = false

    /**
     * Stays at 0.0 when the JSON has no charge, so a missing charge and a zero charge look the
     * same.
     */
    @JsonProperty("journeyCharge")
    var journeyCharge: Double = 0.0

    @JsonProperty("journeyFare")
    var journeyFare: Double = 0.0

    @JsonProperty("refund")
    var refund: Boolean = false

    @JsonProperty("refundValue")
    var refundValue: Double? = null

    @JsonProperty("serviceId")
    var serviceId: String? = null

    @JsonProperty("tapOffLocation")
    var tapOffLocation: String? = null

    @JsonProperty("tapOffTime")
    var tapOffTime: Date? = null

    @JsonProperty("tapOnLocation")
    var tapOnLocation: String? = null

    @JsonProperty("tapOnTime")
    var tapOnTime: Date? = null

    /**
     * Returns null if serviceId, tapOnLocation or tapOnTime is missing, but a journey with no
     * tap-off data still converts, with null tap-off fields.
     */
    fun toContactlessJourney(
        formFactor: FormFactor,
        cap: ContactlessCap?
    ): ContactlessJourney? {
        val serviceId = serviceId ?: return null
        val tapOnLocation = tapOnLocation ?: return null
        val tapOnTime = tapOnTime ?: return null
        return ContactlessJourney(
            serviceId,
            tapOnLocation,
            tapOnTime,
            incomplete,
            formFactor
        ).also {
            it.tapOffLocation = tapOffLocation
            it.tapOffTime = tapOffTime
            it.journeyFare = journeyFare
            it.journeyCharge = journeyCharge
            it.refund = refund
            // The cap comes from the caller, which for OperationalDayDto is the day's cap, and is
            // not read from the journey JSON.
            it.cap = cap
            it.refundValue = refundValue
        }
    }
}
