/*
 * Wraps the payment model so that it serializes under one fixed key, CompleteBpsPaymentRequest.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompletePaymentRequestBody(
    @SerialName("CompleteBpsPaymentRequest")
    val completePaymentModel: CompletePaymentModel
)
