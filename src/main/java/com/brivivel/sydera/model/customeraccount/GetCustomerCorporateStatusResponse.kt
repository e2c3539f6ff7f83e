/*
 * Holds a corporate status reply made of a status string and a list of typed messages, from which
 * two computed properties extract text again on every read.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse

import kotlinx.serialization.SerialName

import java.io.Serializable

/**
 * Fully qualified because java.io.Serializable is imported under the same simple name.
 */
@kotlinx.serialization.Serializable
class GetCustomerCorporateStatusResponse(
    @SerialName("status")
    var status: String? = null,
    @SerialName("messages")
    var messages: Messages? = null
) : BaseHeaderResponse(), Serializable {

    // Get company name from messages section
    val companyName: String? get() {
        return messages?.messageList?.firstOrNull { it.messageType == COMPANY_NAME_MESSAGE_TYPE }?.messageText
    }

    // Get the text of the message whose type matches the status
    val messageText: String get() {
        messages?.messageList?.forEach {
            // Returns the first message whose type equals the status.
            if (it.messageType == status) return it.messageText
        }

        // Yields an empty string, not null, when messages are absent or none match.
        return ""
    }

    companion object {
        private const val COMPANY_NAME_MESSAGE_TYPE = "ASSOCIATION"
    }
}
