/*
 * One error entry of a response, with optional id and description.
 */
package com.brivivel.sydera.model.common

import kotlinx.serialization.Serializable

@Serializable
data class ResponseErrorMessage(
        /**
         * Expects:
         * 40x - Client errors
         */
        val id : String? = null,
        val description: String? = null
) {
    /**
     * True only when id is non-null and starts with "40"; a null id gives false.
     */
    fun isClientError(): Boolean = id?.startsWith("40") == true
}
