/*
 * Turns a ContactlessJourney into the flat fields a journey row shows, with tap times formatted as
 * "HH:mm". The tap-off fields stay null when the journey has no tap-off, and the rows show
 * placeholders for them.
 */
package com.brivivel.sydera.views.contactless.uimodel

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.contactless.ContactlessCap
import com.brivivel.sydera.model.contactless.ContactlessJourney
import com.brivivel.sydera.model.contactless.FormFactor

/**
 * UI Model for Contactless Journeys List Item
 */
data class JourneyItemUIModel(
    val timestamp: Long,
    val serviceId: String,
    val journeyFare: Float,
    val journeyCharge: Float,
    val tapOnLocation: String,
    val tapOnTime: String,
    val isIncomplete: Boolean,
    val tapOffLocation: String?,
    val tapOffTime: String?,
    val refunded: Boolean,
    val formFactor: FormFactor,
    val cap: ContactlessCap?,
    val refundValue: Double?
) {
    /**
     * The tap-on time supplies both the millis timestamp and the formatted time; the tap-off time
     * is formatted only when present.
     */
    constructor(journey: ContactlessJourney) : this(
        journey.tapOnTime.time,
        journey.serviceId,
        journey.journeyFare.toFloat(),
        journey.journeyCharge.toFloat(),
        journey.tapOnLocation,
        DateUtils().formatDate("HH:mm", journey.tapOnTime),
        journey.incomplete,
        journey.tapOffLocation,
        journey.tapOffTime?.let { DateUtils().formatDate("HH:mm", it) },
        journey.refund,
        journey.formFactor,
        journey.cap,
        journey.refundValue
    )

    /**
     * True only when a cap exists and the charge is below the fare; for example, fare 3.0 and
     * charge 1.5 with a cap give true, but an equal fare and charge give false. Declared in the
     * body, so it is left out of equals, hashCode and toString.
     */
    val hasCap = cap != null && journeyFare > journeyCharge
}
