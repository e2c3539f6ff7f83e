/*
 * Contract for results that report a success flag and, on failure, optional error details.
 */
package com.brivivel.core.model.secureapi

interface OperationResponse {
    fun success(): Boolean
    val errorInfo: ErrorInfo?
}
