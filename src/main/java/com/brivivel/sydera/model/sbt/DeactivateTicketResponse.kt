/*
 * Deactivation reply; success means no ErrorInfo arrived, either as a top-level Error array or
 * inside the header object.
 */
package com.brivivel.sydera.model.sbt

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.OperationResponse
import java.io.Serializable

open class DeactivateTicketResponse : OperationResponse, Serializable {
    @JsonProperty("successfulResult")
    var successfulResult: Boolean = false

    @JsonProperty("Error")
    private var errorInfoList: ArrayList<ErrorInfo> = arrayListOf()

    /**
     * Exposes only the first collected error; null when there are none.
     */
    override val errorInfo: ErrorInfo? get() {
        return if (errorInfoList.isNotEmpty()) errorInfoList[0] else null
    }

    override fun success() = !hasErrors()

    fun hasErrors() = errorInfoList.size > 0

    // Errors can also arrive nested inside the response header object.
    @JsonSetter("header")
    fun setHeader(map: Map<String, ArrayList<ErrorInfo>>) {
        // Overwrites any list taken from the top-level Error key, so whichever of the two Jackson
        // reads last wins; a header lacking Error empties it.
        this.errorInfoList = map["Error"] ?: arrayListOf()
    }
}
