/*
 * Holds a deserialized Google Pay payment response and reads its token, billing address and
 * authentication need from the nested payment method data.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * Class reflective of Google Pay's Payment Object describing the expected token response
 */
@Serializable
data class GooglePayToken(
    val paymentMethodData: PaymentMethodData
) {
    fun getToken(): String {
        return paymentMethodData.tokenizationData.token
    }

    fun getBillingAddress(): GoogleBillingAddress {
        return paymentMethodData.info.billingAddress
    }

    fun isStrongCustomerAuthenticationNeeded(): Boolean {
        // Missing assurance details count as needing authentication; otherwise authentication is
        // skipped only when both flags are true.
        return paymentMethodData.info.assuranceDetails?.let {
            !it.accountVerified || !it.cardHolderAuthenticated
        } ?: true

    }
}
