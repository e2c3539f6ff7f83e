/*
 * Callback for a tap on a purchase row, receiving the ticket of that order.
 */
package com.sydera.views.buy.purchase;

import com.sydera.model.tickets.Ticket;

public interface PurchaseHistoryListener {

    void onTicketSelected(Ticket ticket);

}
