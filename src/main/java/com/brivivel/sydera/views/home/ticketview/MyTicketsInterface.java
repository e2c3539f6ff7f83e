/*
 * Contract between the ticket list adapter and its card views. The adapter fills a DataHolder with
 * one ticket's order item, stamp, three dates and the student-details flag, passes it to setupView
 * and then hands over the click listener. DataHolder fields are package-private, so code in this
 * package can write them directly, and the setters offer the same writes through methods.
 */
package com.brivivel.sydera.views.home.ticketview;

import com.brivivel.core.model.tickets.OrderItem;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;

import java.util.Date;

public interface MyTicketsInterface {

    void setupView(DataHolder holder);
    void setTicketOnClickListener(TicketOnClickListener clickListener);

    /**
     * Every reference field may be null when the adapter found no ticket for a position; only the
     * primitive studentDetailsComplete always holds a value.
     */
    class DataHolder {
        OrderItem orderItem;
        PurchasedTicketStamp purchasedTicketStamp;
        Date validTillDate;
        Date activationDate;
        Date expirationDate;
        boolean studentDetailsComplete;

        public OrderItem getOrderItem() {
            return orderItem;
        }
        public PurchasedTicketStamp getPurchasedTicketStamp() {
            return purchasedTicketStamp;
        }
        public boolean isStudentDetailsComplete() {
            return studentDetailsComplete;
        }

        public void setActivationDate(Date activationDate) {
            this.activationDate = activationDate;
        }

        public void setExpirationDate(Date expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setOrderItem(OrderItem orderItem) {
            this.orderItem = orderItem;
        }

        public void setPurchasedTicketStamp(PurchasedTicketStamp purchasedTicketStamp) {
            this.purchasedTicketStamp = purchasedTicketStamp;
        }

        public void setStudentDetailsComplete(boolean studentDetailsComplete) {
            this.studentDetailsComplete = studentDetailsComplete;
        }

        public void setValidTillDate(Date validTillDate) {
            this.validTillDate = validTillDate;
        }
    }
}
