/*
 * Declares the ticket storage operations: list and single-ticket writes, String-keyed deletes,
 * nullable single-ticket lookups, per-user list queries and two reactive reads. observeTicket
 * returns a Single, which delivers one list and completes. observeTicketsFor's Flowable can keep
 * emitting new lists over time.
 */
package com.brivivel.sydera.persistence

import com.brivivel.sydera.model.ticket.PurchasedTicket
import io.reactivex.Flowable
import io.reactivex.Single

interface TicketsDao {
    fun insertTickets(tickets: List<String>)

    fun saveTicket(ticket: PurchasedTicket)

    fun updateTickets(tickets: List<PurchasedTicket>)

    fun deleteTickets(tickets: List<String>)

    fun deleteTicket(ticketId: String)

    fun getTicket(m: String): PurchasedTicket?

    fun findTicket(uuid: String, mid: String): PurchasedTicket?

    fun findTicketByUniqueId(uuid: String): PurchasedTicket?

    fun observeTicket(uuid: String): Single<List<PurchasedTicket>>

    fun observeTicketsFor(userId: String): Flowable<List<PurchasedTicket>>

    fun getAllTickets(): List<PurchasedTicket>

    fun getTicketsFor(userId: String): List<PurchasedTicket>

    fun getTicketsAfter(userId: String, after: Long): List<PurchasedTicket>

    fun getExpiredTickets(userId: String): List<PurchasedTicket>

    fun getActiveTickets(userId: String): List<PurchasedTicket>

    fun getUnusedTickets(userId: String): List<PurchasedTicket>

}
