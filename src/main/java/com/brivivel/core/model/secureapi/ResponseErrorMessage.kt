/*
 * Error message from a response; ids starting with 40 count as client errors, and null ids don't.
 */
package com.brivivel.core.model.secureapi

import kotlinx.serialization.Serializable

@Serializable
data class ResponseErrorMessage(
    val id: String? = null,
    val description: String? = null
) {
    fun isClientError(): Boolean {
        return id?.startsWith("40") ?: false
    }
}
