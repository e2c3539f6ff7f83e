/*
 * Reply carrying userAppCode, null when absent; success depends only on whether any ErrorInfo
 * arrived, not on the code being present.
 */
package com.brivivel.sydera.model.sbt

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.OperationResponse
import java.io.Serializable

open class GetUserAppCodeResponse : OperationResponse, Serializable {
    @JsonProperty("userAppCode")
    var userAppCode: String? = null

    @JsonProperty("Error")
    private var errorInfoList: ArrayList<ErrorInfo> = arrayListOf()

    /**
     * Only the first error is surfaced; an empty list gives null.
     */
    override val errorInfo: ErrorInfo? get() {
        return if (errorInfoList.isNotEmpty()) errorInfoList[0] else null
    }

    override fun success() = !hasErrors()

    fun hasErrors() = errorInfoList.size > 0

    // Errors can also arrive nested inside the response header object.
    @JsonSetter("header")
    fun setHeader(map: Map<String, ArrayList<ErrorInfo>>) {
        // This assignment replaces any top-level Error entries; whichever key is read later wins.
        this.errorInfoList = map["Error"] ?: arrayListOf()
    }
}
