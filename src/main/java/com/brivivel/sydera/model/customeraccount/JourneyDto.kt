/*
 * Holds one journey record as decoded by kotlinx.serialization, with times kept as strings and
 * most fields optional, and turns it into a ContactlessJourney. The caller supplies the form
 * factor and cap, which are not part of the decoded data.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.core.utils.DateUtils2
import com.brivivel.sydera.model.contactless.ContactlessCap
import com.brivivel.sydera.model.contactless.ContactlessJourney
import com.brivivel.sydera.model.contactless.FormFactor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class JourneyDto(
    @SerialName("serviceId") var serviceId: String? = null,
    @SerialName("tapOnLocation") var tapOnLocation: String? = null,
    @SerialName("tapOnTime") var tapOnTime: String? = null,
    @SerialName("tapOffLocation") var tapOffLocation: String? = null,
    @SerialName("tapOffTime") var tapOffTime: String? = null,
    @SerialName("incomplete") var incomplete: Boolean = false,
    @SerialName("journeyFare") var journeyFare: Double = 0.0,
    @SerialName("journeyCharge") var journeyCharge: Double = 0.0,
    @SerialName("refund") var refund: Boolean = false,
    @SerialName("refundValue") var refundValue: Double? = null
) {

    fun toContactlessJourney(formFactor: FormFactor, cap: ContactlessCap?): ContactlessJourney? {
        // The properties are copied into locals because they are mutable vars, which Kotlin cannot
        // smart-cast to non-null after the null check below.
        val serviceId = this.serviceId
        val tapOnLocation = this.tapOnLocation
        val tapOnTime = DateUtils2.parseToDate(this.tapOnTime)

        // A journey needs a service id, a tap-on location and a parsed tap-on time, so the method
        // returns null if any is missing. Tap-off fields may be absent, as on an incomplete
        // journey.
        if (serviceId != null && tapOnLocation != null && tapOnTime != null) {
            return ContactlessJourney(serviceId, tapOnLocation, tapOnTime, incomplete, formFactor).also {
                it.tapOffLocation = tapOffLocation
                it.tapOffTime = DateUtils2.parseToDate(tapOffTime)
                it.journeyFare = journeyFare
                it.journeyCharge = journeyCharge
                it.refund = refund
                it.cap = cap
                it.refundValue = refundValue
            }
        }

        return null
    }
}
