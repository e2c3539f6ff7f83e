/*
 * Base for responses whose header holds error results: success() is true when that list is null or
 * empty, and errorInfo gives its first entry or null.
 */
package com.brivivel.sydera.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class BaseHeaderResponse(
    @SerialName("header")
    var header: ResponseHeader? = ResponseHeader()
) {
    val errorInfo: ResponseErrorMessage?
        get() = header?.errorResults?.firstOrNull()

    open fun success(): Boolean {
        return header?.errorResults.isNullOrEmpty()
    }
}
