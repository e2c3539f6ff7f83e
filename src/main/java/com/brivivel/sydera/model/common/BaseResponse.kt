/*
 * Serves as the base for responses whose errors come from a top-level "Error" array or from the
 * "Error" entry of a "header" object, and both write the same list. success is true when that list
 * is null or empty, and errorInfo returns its first element.
 */
package com.brivivel.sydera.model.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.OperationResponse
import java.util.ArrayList

open class BaseResponse : OperationResponse {

    @JsonProperty("Error")
    var errorInfoList: ArrayList<ErrorInfo>? = null

    private fun hasErrors(): Boolean = errorInfoList != null && errorInfoList!!.size > 0

    override val errorInfo: ErrorInfo?
        get() {
            // Like hasErrors, an empty list is treated as no error and yields null.
            return if (hasErrors()) {
                errorInfoList!![0]
            } else {
                null
            }
        }

    @JsonSetter("header")
    fun setHeader(map: Map<String, ArrayList<ErrorInfo>>) {
        errorInfoList = map["Error"]
    }

    override fun success(): Boolean {
        return !hasErrors()
    }

}
