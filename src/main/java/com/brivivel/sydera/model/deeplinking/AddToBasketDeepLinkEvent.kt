/*
 * Carries add-to-basket deep-link parameters as an event, and decodes the ticket list for it from
 * a JSON string.
 */
package com.brivivel.sydera.model.deeplinking

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class AddToBasketDeepLinkEvent(val params: AddToBasketDeepLinkParams): DeepLinkEvent()

fun decodeTicketsInfo(jsonString: String?): List<TicketDeepLinkInfo> {
    return try {
        jsonString?.let {
            Json.decodeFromString<List<TicketDeepLinkInfo>>(it)
        } ?: listOf()
    } catch (e: Exception) {
        listOf()
    }
}
