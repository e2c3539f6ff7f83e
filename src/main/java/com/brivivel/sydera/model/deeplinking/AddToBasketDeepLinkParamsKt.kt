/*
 * Parses an optional JSON array string into a list of ticket deep-link entries.
 */
package com.brivivel.sydera.model.deeplinking

import kotlinx.serialization.json.Json

import kotlin.collections.emptyList

fun decodeTicketsInfo(encodedTickets: String?): List<TicketDeepLinkInfo> {
    try {
        return encodedTickets?.let {
            Json.decodeFromString<List<TicketDeepLinkInfo>>(it)
        } ?: emptyList()
    } catch (e: Exception) {
        // Malformed JSON or a shape mismatch also yields an empty list, the same as a null input.
        return emptyList()
    }
}
