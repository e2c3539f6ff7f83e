/*
 * Holds the data sent to store a payment method in the vault. All fields but header are nullable
 * with no default, so callers must pass each, even as null.
 */
package com.brivivel.sydera.model.braintreepayment

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.Serializable

@Serializable
data class StorePaymentMethodInVaultRequest(
    val customerUuid: String?,
    val billingAddress: PaymentMethodBillingAddress?,
    val deviceData: String?,
    val paymentMethodNonce: String?,
    val emailAddress: String?,
    val cardholderName: String?,
    val paymentMethodType: PaymentMethodType?,
    val header: BaseHeader = BaseHeader()
)
