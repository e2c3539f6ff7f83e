/*
 * Base for responses whose header's error list decides success: an empty list succeeds, while a
 * null header or null list fails.
 */
package com.brivivel.core.model.secureapi

import kotlinx.serialization.Serializable

@Serializable
open class BaseHeaderResponse(var header: ResponseHeader? = ResponseHeader()) {

    val errorInfo get() = header?.errorResults?.firstOrNull()

    fun success(): Boolean {
        return header != null && (header!!.errorResults?.isEmpty() ?: false)
    }

}
