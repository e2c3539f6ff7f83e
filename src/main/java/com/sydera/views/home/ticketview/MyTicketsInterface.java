/*
 * Contract for ticket cards in the expandable list: setupView takes a DataHolder whose fields are
 * filled per group, and then a click listener is set.
 */
package com.sydera.views.home.ticketview;

import com.sydera.model.tickets.OrderItem;

import java.util.Date;

public interface MyTicketsInterface {
    void setupView(DataHolder data);

    void setTicketOnClickListener(TicketOnClickListener ticketOnClickListener);

    static class DataHolder {
        OrderItem orderItem;
        Date validTillTime;
        Date activationTime;
        Date expirationTime;
    }
}
