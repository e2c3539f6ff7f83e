package com.brivivel.sydera.persistence

import com.brivivel.sydera.model.ticket.PurchasedTicket
import ok.g_2
import ok.v_2

interface TicketsDao {
    fun insertTickets(tickets: List<PurchasedTicket>)

    fun saveTicket(ticket: PurchasedTicket)

    fun updateTickets(tickets: List<PurchasedTicket>)

    fun deleteTickets(tickets: List<PurchasedTicket>)

    fun deleteTicket(ticketId: String)

    fun getTicket(m: String): PurchasedTicket?

    fun findTicket(uuid: String?, mid: String?): PurchasedTicket?

    fun findTicketByUniqueId(uuid: String?): PurchasedTicket?

    fun observeTicket(uuid: String): v_2<PurchasedTicket?>

    /**
     * The list element type is nullable, so callers must handle null entries.
     */
    fun observeTicketsFor(userId: String): g_2<List<PurchasedTicket?>>

    fun getAllTickets(): List<PurchasedTicket>

    fun getTicketsFor(userId: String): List<PurchasedTicket?>

    fun getTicketsAfter(userId: String): List<PurchasedTicket>

    fun getExpiredTickets(userId: String): List<PurchasedTicket>

    /**
     * The current time is passed in by the caller rather than read here, so the same instant is
     * used for the whole query.
     */
    fun getActiveTickets(userId: String,nowInMillis : Long): List<PurchasedTicket>

    fun getUnusedTickets(userId: String): List<PurchasedTicket>

}
