/*
 * Serializable list of vaulted payment methods, read from the JSON key "paymentMethodDetail"; null
 * and empty are distinct states.
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetVaultPaymentMethods(
    @SerialName("paymentMethodDetail")
    val paymentMethods: List<PaymentMethodDetail>?
)
