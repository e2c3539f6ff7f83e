/*
 * Deserialized reply to a take-payment request; success() combines the inherited header's error
 * results with the payment status and merchant reference.
 */
package com.brivivel.sydera.model.mobilebasket

import com.brivivel.sydera.model.common.BaseHeaderResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TakePaymentResponse(
    @SerialName("status")
    val status: PaymentStatus?,
    @SerialName("merchantReference")
    val merchantReference: String?,
    @SerialName("transactionId")
    val transactionId: String?,
    @SerialName("payloadJwt")
    val payloadJwt: String?
) : BaseHeaderResponse() {
    override fun success(): Boolean {
        // A null header or null errorResults counts as no errors, while a null status or a null
        // merchantReference makes the result unsuccessful.
        return header?.errorResults.isNullOrEmpty()
                && status == PaymentStatus.SUCCESS
                && merchantReference != null
    }
}
