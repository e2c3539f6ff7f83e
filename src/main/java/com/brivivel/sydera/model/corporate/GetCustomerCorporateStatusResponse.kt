/*
 * Holds a deserialized corporate-status reply. Errors arrive nested inside the header and are
 * lifted out by setHeader, and success holds only when there are none. The message lookups match
 * each message's type against status or against a fixed type.
 */
package com.brivivel.sydera.model.corporate

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.Messages
import com.brivivel.core.model.secureapi.OperationResponse
import com.brivivel.core.utils.CollectionUtils
import java.io.Serializable

open class GetCustomerCorporateStatusResponse : OperationResponse, Serializable {

    companion object {
        private const val COMPANY_NAME_MESSAGE_TYPE = "ASSOCIATION"
    }

    // Response fields
    @JsonProperty("status")
    var status: String? = null

    @JsonProperty("Error")
    private var errorInfoList: ArrayList<ErrorInfo>? = null

    @JsonProperty("messages")
    private var messages: Messages? = null

    val companyName: String?
        get() = messages?.messageList?.find { it.messageType == COMPANY_NAME_MESSAGE_TYPE }?.messageText

    override val errorInfo: ErrorInfo? get() = if (!CollectionUtils.isEmpty(errorInfoList)) errorInfoList!![0] else null

    /**
     * Falls back to an empty string when messages are absent or none has a type equal to status.
     */
    val messageText: String
        get() = messages?.messageList?.find { it.messageType == status }?.messageText ?: ""

    fun hasErrors(): Boolean = (errorInfoList?.size ?: 0) > 0

    /**
     * Only the header's Error entry is kept, so a header without one leaves the list null, which
     * counts as success.
     */
    @JsonSetter("header")
    fun setHeader(map: Map<String, ArrayList<ErrorInfo>>) {
        errorInfoList = map["Error"]
    }

    override fun success(): Boolean = !hasErrors()
}
