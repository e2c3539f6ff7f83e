/*
 * Gson nests the take-payment model under the TakeBpsPaymentRequest key.
 */
package com.brivivel.bps.network.model

import com.google.gson.annotations.SerializedName

data class TakePaymentRequestBody(
    @field:SerializedName("TakeBpsPaymentRequest") val takePaymentModel: TakePaymentModel
)
