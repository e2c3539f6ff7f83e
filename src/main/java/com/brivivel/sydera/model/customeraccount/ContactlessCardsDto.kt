/*
 * Holds a mutable list of contactless cards under the singular key contactlessCard; when none is
 * given it stays null, not empty.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.contactless.ContactlessCardDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ContactlessCardsDto(
        @SerialName("contactlessCard")
        var contactlessCards : ArrayList<ContactlessCardDto>? = null
)
