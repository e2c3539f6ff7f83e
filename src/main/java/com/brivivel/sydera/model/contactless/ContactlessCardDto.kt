/*
 * Holds a contactless card as decoded from serialized data and turns it into a ContactlessCard,
 * giving null when a required field is absent; the cardholder name carries both a kotlinx and a
 * Jackson name.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ContactlessCardDto {

    @SerialName("contactlessCardUuid")
    var contactlessCardUuid: String? = null

    @SerialName("contactlessCardType")
    var contactlessCardType: ContactlessCardType = ContactlessCardType.UNKNOWN

    @SerialName("cardholderName")
    @JsonProperty("cardholderName")
    var cardHolderName: String? = null

    @SerialName("lastFourDigits")
    var lastFourDigits: String? = null

    @SerialName("bin")
    var bin: String? = null

    @SerialName("updatedDate")
    var updatedDate: String? = null

    @SerialName("expiryDate")
    var expiryDate: String? = null

    fun toContactlessCard(): ContactlessCard? {
        // Copied into locals so the mutable nullable properties smart-cast to non-null after the
        // check below.
        val uuid = contactlessCardUuid
        val lastFourDigits = lastFourDigits
        val bin = bin
        val expiryDate = expiryDate
        return if (uuid == null || lastFourDigits == null || bin == null || expiryDate == null) {
            null
        } else {
            ContactlessCard(uuid, contactlessCardType, lastFourDigits, bin, expiryDate).apply {
                // The cardholder name becomes the nickname; it and updatedDate may stay null.
                nickname = cardHolderName
                updatedDate = this@ContactlessCardDto.updatedDate
            }
        }
    }
}
