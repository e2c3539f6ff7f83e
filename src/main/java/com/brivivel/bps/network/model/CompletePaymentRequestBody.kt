/*
 * Gson serializes this as an object whose single CompleteBpsPaymentRequest key holds the payment
 * model.
 */
package com.brivivel.bps.network.model

import com.google.gson.annotations.SerializedName

data class CompletePaymentRequestBody(
    @field:SerializedName("CompleteBpsPaymentRequest") val completePaymentModel: CompletePaymentModel
)
