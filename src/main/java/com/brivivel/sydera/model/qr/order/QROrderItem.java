/*
 * Wraps a single OrderItem under the JSON key orderItem so Jackson can map it in both directions,
 * and is Serializable for Java serialization.
 */
package com.brivivel.sydera.model.qr.order;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.core.model.tickets.OrderItem;

import java.io.Serializable;

public class QROrderItem implements Serializable {

    @JsonProperty("orderItem")
    OrderItem orderItem;

    public OrderItem getOrderItem() {
        return orderItem;
    }

    @JsonProperty("orderItem")
    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }
}
