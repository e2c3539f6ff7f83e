/*
 * Card schemes a contactless card can carry; UNKNOWN is the default card type in
 * ContactlessCardDto.
 */
package com.brivivel.sydera.model.contactless

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContactlessCardType {
    @SerialName("VISA")
    VISA,

    @SerialName("MASTERCARD")
    MASTERCARD,

    @SerialName("MAESTRO")
    MAESTRO,

    @SerialName("UNKNOWN")
    UNKNOWN
}
