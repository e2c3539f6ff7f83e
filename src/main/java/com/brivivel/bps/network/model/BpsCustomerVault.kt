/*
 * Carries payment methods under the paymentMethod key; the list may be null as well as empty.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BpsCustomerVault(
    @SerialName("paymentMethod")
    val paymentMethod: List<PaymentMethod>?
)
