/*
 * Serializable Google Pay payment payload holding a required nonce token and an optional session
 * id.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both defaults let callers build it from the token alone.
 */
@Serializable
data class GooglePayPayment(
    @SerialName("noncePaymentToken")
    val noncePaymentToken: String,
    @SerialName("cardinalSessionId")
    val cardinalSessionId: String? = null,
    @SerialName("provider")
    val provider: DigitalProvider = DigitalProvider.GOOGLE
)
