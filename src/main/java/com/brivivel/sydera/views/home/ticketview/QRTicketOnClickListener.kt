/*
 * Callbacks for clicks on a QR ticket view; each takes a nullable purchased ticket, order item,
 * ticket id or code.
 */
package com.brivivel.sydera.views.home.ticketview

import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp

interface QRTicketOnClickListener {

    fun onPurchasedTicketClicked(ticket: PurchasedTicketStamp?)

    fun onOrderItemClicked(orderItem: OrderItem?)
    fun onQrTicketIdClicked(qrTicketId: String?)
    fun onQrCodeClicked(qrCode: String?)
}
