/*
 * Deserialized reply to adding a contactless card, carrying card fields on top of the inherited
 * header fields, which converts into a ContactlessCard when complete.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.contactless.ContactlessCard
import com.brivivel.sydera.model.contactless.ContactlessCardType
import kotlinx.serialization.Serializable

@Serializable
class AddContactlessPaymentCardResponse(
    var contactlessCardUuid: String? = null,
    var contactlessCardType: ContactlessCardType = ContactlessCardType.UNKNOWN,
    var lastFourDigits: String? = null,
    var bin: String? = null,
    var expiryDate: String? = null,
) : BaseHeaderResponse() {
    fun toContactlessCard(): ContactlessCard? {
        // Any missing string field, such as a null bin, yields null; the card type cannot block
        // conversion because it defaults to UNKNOWN.
        return if (contactlessCardUuid == null || lastFourDigits == null || bin == null || expiryDate == null) {
            null
        } else {
            // The non-null assertions are needed because mutable var properties cannot be
            // smart-cast after the null check.
            ContactlessCard(contactlessCardUuid!!, contactlessCardType, lastFourDigits!!, bin!!, expiryDate!!)
        }
    }
}
