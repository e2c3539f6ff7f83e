/*
 * Holds duration categories read from the singular JSON key ticketDurationCategory into a plural
 * property.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketDurationCategories(
    @SerialName("ticketDurationCategory")
    val ticketDurationCategories: List<DurationCategory>
)
