/*
 * Row view for one order in the purchase history, filling its text fields from the order's item
 * and ticket. setData stores the listener and the ticket. termsAndConditions, called on a tap,
 * later passes that ticket back to the listener, so the two share the ticket field.
 */
package com.sydera.views.buy.purchase;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;

import com.sydera.R;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.order.CustomerOrder;
import com.sydera.utils.DateUtils;
import com.sydera.utils.TextFormatUtils;
import com.sydera.views.common.component.SCTextView;

/**
 * Row for one customer order; orders without an order item or ticket clear the name and the
 * ticket a tap opens, and leave the row's other fields as they were.
 */
public class PurchaseHistorySingleView extends FrameLayout {

    private PurchaseHistoryListener listener;
    Ticket ticket;

    /**
     * These fields stay null until a subclass binds them from its layout, so setData must run only
     * after that binding.
     */
    SCTextView name, orderData, passengersCountAndPrice, orderNo, valid, usedOnTextView;

    public PurchaseHistorySingleView(Context context) {
        super(context);
    }

    public void setData(PurchaseHistoryListener listener, CustomerOrder order) {
        this.listener = listener;
        if (order != null && order.getOrderItem() != null && order.getOrderItem().getTicket() != null) {
            ticket = order.getOrderItem().getTicket();
            name.setText(ticket.getTicketName());

            orderData.setText(String.format(getResources().getString(R.string.purchased_on_x), DateUtils.formatDate("d MMM yyyy", order.getOrderItem().getPurchaseDate())));
            // getTicketPassengerClass must be non-null, since toString is called on it; the price
            // is formatted through TextFormatUtils with this view's context.
            passengersCountAndPrice.setText(String.format(getResources().getString(R.string.order_count_and_price), "1", ticket.getTicketPassengerClass().toString(), TextFormatUtils.formatPrice(getContext(), ticket.getTicketPrice())));
            orderNo.setText(String.format(getResources().getString(R.string.order_no_x), order.getOrderItem().getOrderItemNumber()));
            // Refund status wins over the end date: a refunded item shows the red refunded notice
            // even if it has an end date. Otherwise an end date gives a grey expiry line, and with
            // neither the line is hidden.
            if ("Refunded".equalsIgnoreCase(order.getOrderItem().getFulfillmentStatus())) {
                valid.setText(getResources().getString(R.string.ticket_refunded));
                valid.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                valid.setLatoTypeface(0);
                valid.setVisibility(VISIBLE);
            } else if (order.getOrderItem().getGeneratedEndDate() != null) {
                valid.setText(String.format(getResources().getString(R.string.this_ticket_expires_on_s), DateUtils.formatDate("d MMM yyyy", order.getOrderItem().getGeneratedEndDate())));
                valid.setTextColor(ContextCompat.getColor(getContext(), R.color.grey3));
                valid.setLatoTypeface(1);
                valid.setVisibility(VISIBLE);
            } else {
                valid.setVisibility(GONE);
            }
            // Activation time is read from the order, not the order item; without it the used-on
            // line is hidden.
            if (order.getActivationTime() != null) {
                usedOnTextView.setText(String.format(getResources().getString(R.string.activated_on), DateUtils.formatDate("d MMM yyyy", order.getActivationTime())));
                usedOnTextView.setVisibility(VISIBLE);
            } else {
                usedOnTextView.setVisibility(GONE);
            }
        } else {
            ticket = null;
            name.setText("");
        }
    }

    /**
     * Nothing opens when the last setData had no ticket.
     */
    void termsAndConditions() {
        if (listener != null && ticket != null) {
            listener.onTicketSelected(ticket);
        }
    }

}
