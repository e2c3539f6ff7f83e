/*
 * Wraps a forgotten-password request so that it serializes nested under the key
 * "SendForgottenPasswordEmailRequest".
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SendForgottenPasswordEmailQuery (
    @SerialName("SendForgottenPasswordEmailRequest")
    val request: SendForgottenPasswordEmailRequest
)
