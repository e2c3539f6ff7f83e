/*
 * Callback contract for adding a ticket to the basket, either with a completion observer or
 * together with its ticket group.
 */
package com.sydera.views.buy.ticketsviews;

import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;

public interface AddToBasketListener {
    interface TicketAddedObserver {
        void onAdded();
    }

    void addToBasketWithObserver(Ticket ticket, TicketAddedObserver observer);

    void addToBasket(Ticket ticket, TicketGroup group);

}
