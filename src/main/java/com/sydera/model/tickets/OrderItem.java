/*
 * Models one purchased item of an order with its ticket, price, fulfillment status and dates.
 * Lombok generates equals and hashCode over all its fields. Order calls validateOrderItem to
 * accept each item.
 */
package com.sydera.model.tickets;

import android.text.TextUtils;

import com.sydera.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class OrderItem implements Serializable {

    String orderItemUuid;
    String orderItemNumber;

    @FulfillmentStatus
    String fulfillmentStatus;

    float purchasePrice;
    boolean isNewSmartcardRequest;

    Ticket ticket;

    Date purchaseDate;
    Date generatedEndDate;

    public String getOrderItemUuid() {
        return orderItemUuid;
    }

    public String getOrderItemNumber() {
        return orderItemNumber;
    }

    public float getPurchasePrice() {
        return purchasePrice;
    }

    public boolean isNewSmartcardRequest() {
        return isNewSmartcardRequest;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public Date getGeneratedEndDate() {
        return generatedEndDate;
    }

    @FulfillmentStatus
    public String getFulfillmentStatus() {
        return fulfillmentStatus;
    }

    /**
     * Accepts either epoch milliseconds written as digits or other text, which falls through to
     * DateUtils.parseApiDate when Long.valueOf throws. A null argument leaves the current date as
     * it is.
     */
    public void setPurchaseDate(String purchaseDate) {
        if (purchaseDate != null) {
            try {
                Long purchaseDateAsLong = Long.valueOf(purchaseDate);
                this.purchaseDate = new Date(purchaseDateAsLong);
            } catch (NumberFormatException e) {
                this.purchaseDate = DateUtils.parseApiDate(purchaseDate);
            }
        }
    }

    /**
     * Same parsing as setPurchaseDate: numeric text is read as epoch milliseconds, anything else
     * goes to DateUtils.parseApiDate.
     */
    public void setGeneratedEndDate(String generatedEndDate) {
        if (generatedEndDate != null) {
            try {
                Long generatedEndDateAsLong = Long.valueOf(generatedEndDate);
                this.generatedEndDate = new Date(generatedEndDateAsLong);
            } catch (NumberFormatException e) {
                this.generatedEndDate = DateUtils.parseApiDate(generatedEndDate);
            }
        }
    }

    public boolean validateOrderItem() {
        // The null check on ticket comes before ticket.validateTicket, so a missing ticket fails
        // instead of throwing; purchase date and price are not checked.
        return !TextUtils.isEmpty(orderItemUuid) && !TextUtils.isEmpty(orderItemNumber) && ticket != null && generatedEndDate != null && ticket.validateTicket();
    }

    /**
     * Marker annotation with no members and default class retention, so reflection cannot see it
     * at runtime; it tags the fulfillment status field and getter.
     */
    public @interface FulfillmentStatus {
    }
}
