/*
 * Callbacks from a ticket card: open an order item's terms, or open a zone map URL.
 */
package com.sydera.views.home.ticketview;

import com.sydera.model.tickets.OrderItem;

public interface SingleActiveTicketOnClickListener {
    void onOrderItemSelected(OrderItem orderItem);
    void onZoneMapSelected(String url);
}
