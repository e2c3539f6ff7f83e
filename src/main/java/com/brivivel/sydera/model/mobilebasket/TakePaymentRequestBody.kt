/*
 * Wraps a TakePaymentModel so that it serializes under the JSON key "TakeBpsPaymentRequest".
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TakePaymentRequestBody(
        @SerialName("TakeBpsPaymentRequest")
        val takePaymentModel: TakePaymentModel
)
