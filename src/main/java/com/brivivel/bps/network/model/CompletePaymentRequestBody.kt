package com.brivivel.bps.network.model

import D4.c_2

/**
 * The completion model is wrapped under the serialized key "CompleteBpsPaymentRequest" rather than
 * sent bare.
 */
data class CompletePaymentRequestBody(
    @field:c_2("CompleteBpsPaymentRequest") val completePaymentModel: CompletePaymentModel
)
