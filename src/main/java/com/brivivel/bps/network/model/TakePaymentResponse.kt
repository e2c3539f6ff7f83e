/*
 * Maps the take-payment reply onto OperationResponse, and also carries a transaction id and a JWT
 * payload for the caller.
 */
package com.brivivel.bps.network.model

import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.OperationResponse

data class TakePaymentResponse(
    val header: HeaderResponse?,
    val status: PaymentStatus?,
    val merchantReference: String?,
    val transactionId: String?,
    val payloadJwt: String?
) : OperationResponse {
    /**
     * Reports only the first header error; any others are ignored.
     */
    override val errorInfo: ErrorInfo?
        get() = header?.errors?.firstOrNull()?.let {
            ErrorInfo(it.id, it.description)
        }

    /**
     * transactionId and payloadJwt are not checked, so this can return true while either is null.
     */
    override fun success(): Boolean =
        header?.errors.isNullOrEmpty() && status == PaymentStatus.SUCCESS && merchantReference != null

}
