/*
 * Wraps a resend request so that it serializes nested under the single key
 * "ResendVerificationEmailRequest".
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ResendVerificationEmailQuery(
    @SerialName("ResendVerificationEmailRequest")
    val request: ResendVerificationEmailRequest
)
