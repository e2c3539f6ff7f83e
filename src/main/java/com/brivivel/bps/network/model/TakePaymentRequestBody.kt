package com.brivivel.bps.network.model

import D4.c_2

/**
 * The take-payment model is wrapped under the serialized key "TakeBpsPaymentRequest" rather than
 * sent bare.
 */
data class TakePaymentRequestBody(
    @field:c_2("TakeBpsPaymentRequest") val takePaymentModel: TakePaymentModel
)
