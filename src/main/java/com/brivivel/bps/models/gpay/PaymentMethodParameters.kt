/*
 * Serializable payment method parameters: required lists of auth methods and card networks, plus
 * optional assurance and billing-address settings that default to null.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodParameters(
    val allowedAuthMethods: List<AuthMethod>,
    val allowedCardNetworks: List<CardNetwork>,
    val assuranceDetailsRequired: Boolean? = null,
    val billingAddressRequired: Boolean? = null,
    val billingAddressParameters: BillingAddressParameters? = null
) {
    companion object
}
