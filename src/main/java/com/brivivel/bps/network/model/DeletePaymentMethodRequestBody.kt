/*
 * Wraps the delete request so it serializes under one top-level named key.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeletePaymentMethodRequestBody (
    @SerialName("DeletePaymentMethodRequest")
    val deletePaymentMethodRequest: DeletePaymentMethodRequest
)
