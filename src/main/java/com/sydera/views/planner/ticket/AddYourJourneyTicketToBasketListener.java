/*
 * Callback contract between ticket cards and their host: a card asks to add a ticket list or a
 * whole group, and the host reports completion through the observer.
 */
package com.sydera.views.planner.ticket;

import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;

import java.util.List;

public interface AddYourJourneyTicketToBasketListener {

    void addTicketsToBasket(List<Ticket> tickets, TicketForYourJourneyAddedObserver observer);

    void addToBasket(TicketGroup ticketGroup);

    /**
     * Called by the host once the tickets are added; the card uses it to leave its loading state.
     */
    public interface TicketForYourJourneyAddedObserver {
        void onTicketsAdded();
    }
}
