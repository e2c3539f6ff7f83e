/*
 * Abstract base for the ticket view page's click callbacks. Every hook is an open no-op, so a
 * subclass overrides only the events it handles and the rest are ignored.
 */
package com.brivivel.sydera.views.home.ticketview

import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp

/**
 * Class allowing controlling UI events on the ticket view page
 */
abstract class TicketOnClickListener {
    open fun onCancel() {}
    open fun onRefresh() {}
    open fun onStampSelected(purchasedTicketStamp: PurchasedTicketStamp) {}
    open fun onStampDetails(purchasedTicketStamp: PurchasedTicketStamp) {}

    open fun onOrderItemCancel(orderItem: OrderItem) {}
    open fun onOrderItemAction(orderItem: OrderItem) {}
    open fun onOrderItemView(orderItem: OrderItem) {}
    open fun onOrderItemQuantityChanged(orderItem: OrderItem, qty: Int) {}
    /**
     * The stamp is nullable, so an override must accept a null selection for the order item.
     */
    open fun onOrderItemStampSelected(orderItem: OrderItem, stamp: PurchasedTicketStamp?) {}
}
