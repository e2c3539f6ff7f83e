/*
 * Decodes the delete reply and maps its header errors onto the shared OperationResponse contract.
 */
package com.brivivel.bps.network.model

import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.OperationResponse
import kotlinx.serialization.Serializable

@Serializable 
data class DeletePaymentMethodResponse(
    val header: HeaderResponse?
) : OperationResponse {

    override val errorInfo: ErrorInfo? get() {
        // Only the first error is exposed, and a missing header yields null.
        return header?.errors?.firstOrNull()?.let { ErrorInfo(it.id, it.description) }
    }

    override fun success(): Boolean {
        // A null header or null errors list also counts as success.
        return header?.errors.isNullOrEmpty()
    }
}
