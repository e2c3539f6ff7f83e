/*
 * One contactless journey; tap-on data is set at construction, and tap-off, fares, cap and refund
 * are set later.
 */
package com.brivivel.sydera.model.contactless

import java.util.Date

data class ContactlessJourney(
    val serviceId: String,
    val tapOnLocation: String,
    val tapOnTime: Date,
    val incomplete: Boolean,
    val formFactor: FormFactor = FormFactor(
        FormFactorType.OTHER.code,
        FormFactorType.OTHER.label
    )
) {

    /**
     * Body properties are left out of data-class equals, hashCode and copy.
     */
    var tapOffLocation: String? = null
    var tapOffTime: Date? = null
    var journeyFare: Double = 0.0
    var journeyCharge: Double = 0.0
    var cap: ContactlessCap? = null
    var refund = false
    var refundValue: Double? = null
}
