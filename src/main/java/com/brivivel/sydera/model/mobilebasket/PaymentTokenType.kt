/*
 * Serializable token kinds, each encoded under its own serial name, such as TMS_TOKEN as TMSToken.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class PaymentTokenType {
    @SerialName("transientJwtToken") TRANSIENT_JWT_TOKEN,
    @SerialName("TMSToken") TMS_TOKEN,
    @SerialName("nonceDigitalToken") NONCE_DIGITAL_TOKEN
}
