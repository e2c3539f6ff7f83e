/*
 * Lets ticket views report a tap on add to basket, with an optional completion callback, and a
 * ticket added to the basket; every argument is nullable.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.tickets.TicketGroup

interface AddToBasketListener{
    fun onAddToBasketClicked(ticket : Ticket?, ticketGroup: TicketGroup?,callback: (() -> Unit)?)
    fun onTicketAddedToBasket(ticket: Ticket?, ticketGroup: TicketGroup?,defaultEmail: PurchasedTicketStamp?)
}
