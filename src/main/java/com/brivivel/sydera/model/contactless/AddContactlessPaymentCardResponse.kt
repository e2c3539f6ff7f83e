/*
 * Holds the card details from an add-card response, on top of the BaseResponse fields, and turns
 * them into a ContactlessCard.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.common.BaseResponse

class AddContactlessPaymentCardResponse: BaseResponse() {
    @JsonProperty("bin")
    var bin: String? = null

    @JsonProperty("contactlessCardUuid")
    var contactlessCardUuid: String? = null

    @JsonProperty("expiryDate")
    var expiryDate: String? = null

    @JsonProperty("lastFourDigits")
    var lastFourDigits: String? = null

    /**
     * Set to UNKNOWN at construction, so the card type is non-null even when the JSON omits it.
     */
    @JsonProperty("contactlessCardType")
    var contactlessCardType: ContactlessCardType = ContactlessCardType.UNKNOWN

    /**
     * Returns null unless the UUID, last four digits, bin and expiry date are all present; for
     * example, a response that lacks only expiryDate gives null rather than a partial card.
     */
    fun toContactlessCard(): ContactlessCard? {
        val cardUuid = contactlessCardUuid ?: return null
        val lastFourDigits = lastFourDigits ?: return null
        val bin = bin ?: return null
        val expiryDate = expiryDate ?: return null
        return ContactlessCard(cardUuid, contactlessCardType, lastFourDigits, bin, expiryDate)
    }
}
