/*
 * Models the corporate details reply with its status code, logo, partner name, errors and
 * messages. Errors come from a top-level "Error" array or a header's "Error" entry, and both write
 * the same list. success and errorInfo both read that list, so an empty list counts as success and
 * gives no errorInfo. expiredMessage searches the private messages for the expiry text.
 */
package com.brivivel.sydera.model.corporate

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.Messages
import com.brivivel.core.model.secureapi.OperationResponse
import com.brivivel.core.utils.CollectionUtils
import java.io.Serializable
import java.util.ArrayList

class GetCorporateDetailsResponse : OperationResponse, Serializable {

    @JsonProperty("codeStatus")
    var codeStatus: String? = null

    @JsonProperty("Error")
    private var errorInfoList: ArrayList<ErrorInfo>? = null

    @JsonProperty("logo")
    var logo: String? = null

    @JsonProperty("messages")
    private var messages: Messages? = null

    @JsonProperty("travelPartnerName")
    var travelPartnerName: String? = null

    override val errorInfo: ErrorInfo?
        get() {
            return if (!CollectionUtils.isEmpty(errorInfoList)) {
                errorInfoList!![0]
            } else {
                null
            }
        }

    val expiredMessage: String
        get() {
            // Returns the text of the first message whose type equals "CODE_EXPIRED" exactly; with
            // no messages or no match the result is an empty string, never null.
            if (messages != null && messages!!.messageList != null) {
                for (message in messages!!.messageList!!) {
                    if (message.messageType == "CODE_EXPIRED") {
                        return message.messageText
                    }
                }
            }
            return ""
        }

    fun hasErrors(): Boolean = if (errorInfoList != null) {
        errorInfoList!!.size > 0
    } else {
        false
    }

    @JsonSetter("header")
    fun setHeader(map: Map<String, ArrayList<ErrorInfo>>) {
        // A header with no "Error" key clears any errors read earlier.
        errorInfoList = map["Error"]
    }

    override fun success(): Boolean {
        return !hasErrors()
    }
}
