/*
 * Holds the customer UUID for a verification-email resend, plus a header.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the header is omitted it defaults to a new BaseHeader, which kotlinx leaves out when
 * encoding unless encodeDefaults is on.
 */
@Serializable
class ResendVerificationEmailRequest(
    @SerialName("customerUuid")
    val customerUuid: String,
    @SerialName("header")
    val header: BaseHeader = BaseHeader(),
)
