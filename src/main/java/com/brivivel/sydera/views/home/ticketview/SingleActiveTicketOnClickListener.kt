/*
 * Callbacks for a single active ticket view: ticket click, order item selection and active ticket
 * id click, all nullable.
 */
package com.brivivel.sydera.views.home.ticketview

import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp

interface SingleActiveTicketOnClickListener {

    fun onPurchasedTicketClicked(ticket: PurchasedTicketStamp?)

    fun onOrderItemSelected(orderItem: OrderItem?)
    fun onActiveTicketIdClicked(activeTicketId: String?)
}
