/*
 * Adds a Ticket property that trims the discount card description, or gives an empty string when
 * it is null.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.Ticket

val Ticket.trimmedTicketDiscountCardDescription: String
    get() = ticketDiscountCardDescription?.trim() ?: ""
