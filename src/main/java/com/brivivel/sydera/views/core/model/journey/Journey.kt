/*
 * Bundles a trip's summary, payment details and list of legs into one view-model value.
 */
package com.brivivel.sydera.views.core.model.journey

import com.brivivel.sydera.views.core.model.payment.PaymentDetails

data class Journey(
    val journeyDetails: JourneyDetails,
    val paymentDetails: PaymentDetails,
    val journeyLegs: List<JourneyLeg>
)
