/*
 * Singleton JSON decoder for order items and QR ticket items, set up like JsonProvider's json so
 * unknown keys are skipped and invalid values fall back to defaults. Malformed input throws from
 * decodeFromString.
 */
package com.brivivel.sydera.utils

import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.sydera.model.ticket.QrTicketItem
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object ObjectMapperUtils {

    val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        encodeDefaults = true
        useArrayPolymorphism = false
        encodeDefaults = true
    }

    fun deserializeOrderItem(value: String): OrderItem {
        return json.decodeFromString<OrderItem>(value)
    }

    fun deserializeQrItem(value: String): QrTicketItem {
        return json.decodeFromString<QrTicketItem>(value)
    }
}
