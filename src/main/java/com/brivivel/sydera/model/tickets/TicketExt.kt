package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.Ticket

/**
 * The ticket's discount card description without surrounding blanks, or null when there is none or
 * it is a single character or less once trimmed (the views then hide the discount line).
 */
val Ticket.trimmedTicketDiscountCardDescription: String?
    get() = ticketDiscountCardDescription?.trim()?.takeIf { it.length > 1 }
