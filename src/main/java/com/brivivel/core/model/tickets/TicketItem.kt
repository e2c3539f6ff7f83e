/*
 * Wraps one nullable Ticket under the JSON key "ticket", defaulting to null when the key is
 * absent.
 */
package com.brivivel.core.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketItem(
    @SerialName("ticket")
    var ticket: Ticket? = null
) : java.io.Serializable
