/*
 * Carries the email address for a forgotten-password message. @JvmOverloads lets Java callers
 * leave out the header and get a default BaseHeader.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SendForgottenPasswordEmailRequest @JvmOverloads constructor(
    @SerialName("email")
    val email: String,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
