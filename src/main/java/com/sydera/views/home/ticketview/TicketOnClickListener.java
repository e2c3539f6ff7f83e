/*
 * Callbacks a ticket card raises for user actions; each receives the card's order item, and
 * onActivateAt adds a travel stop time.
 */
package com.sydera.views.home.ticketview;

import com.sydera.model.tickets.OrderItem;

public interface TicketOnClickListener {

    void onActivate(OrderItem orderItem);

    void onActivateAt(OrderItem orderItem, int travelStopTime);

    void onRepurchase(OrderItem orderItem);

    void onTermsAndConditions(OrderItem orderItem);
}
