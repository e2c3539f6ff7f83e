/*
 * Maps the complete-payment reply onto OperationResponse, so callers read errors and the outcome
 * without parsing the header themselves.
 */
package com.brivivel.bps.network.model

import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.OperationResponse

data class CompletePaymentResponse(
    val header: HeaderResponse?,
    val status: PaymentStatus?,
    val merchantReference: String?
) : OperationResponse {
    /**
     * Only the first header error is surfaced; any later ones are dropped.
     */
    override val errorInfo: ErrorInfo?
        get() = header?.errors?.firstOrNull()?.let {
            ErrorInfo(it.id, it.description)
        }

    /**
     * A SUCCESS status alone is not enough: any header error or a null merchantReference makes
     * this false.
     */
    override fun success(): Boolean =
        header?.errors.isNullOrEmpty() && status == PaymentStatus.SUCCESS && merchantReference != null
}
