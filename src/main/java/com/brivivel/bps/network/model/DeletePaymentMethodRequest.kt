/*
 * Serializable payload naming the payment method to delete, plus its Header.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeletePaymentMethodRequest(
    val paymentMethodUuid: String,
    val header: Header
)
