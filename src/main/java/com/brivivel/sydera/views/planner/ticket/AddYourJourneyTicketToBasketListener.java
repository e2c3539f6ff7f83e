/*
 * Defines the callbacks for picking a journey ticket group, moving through the flow, and adding
 * the group to the basket, with success reported through a nested observer.
 */
package com.brivivel.sydera.views.planner.ticket;

import com.brivivel.sydera.model.tickets.TicketGroup;

public interface AddYourJourneyTicketToBasketListener {
    void onContinue();
    void onBack();
    void onDismiss();
    void onTicketGroupSelected(TicketGroup ticketGroup);
    void addTicketGroupToBasket(TicketGroup ticketGroup, TicketForYourJourneyAddedObserver ticketForYourJourneyAddedObserver);

    interface  TicketForYourJourneyAddedObserver {
        void onTicketAdded();
    }
}
