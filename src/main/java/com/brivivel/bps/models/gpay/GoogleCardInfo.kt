package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * The "info" object of Google Pay's card payment method data: the card network, the last digits of
 * the card, the assurance details when Google Pay sends them and the billing address that the
 * payment request asks for.
 */
@Serializable
data class GoogleCardInfo(
    val cardNetwork: String,
    val cardDetails: String,
    val assuranceDetails: AssuranceDetails? = null,
    val billingAddress: GoogleBillingAddress
)
