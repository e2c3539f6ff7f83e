/*
 * Response listing a customer's recent mobile tickets as order items; it can be stored in a cache.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.utils.cache.Cacheable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GetCustomersRecentMobileTicketsResponse extends TicketsResponse implements Cacheable, Serializable {

    List<OrderItem> orderItems;

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Jackson calls this for the tickets property, and it unwraps {"orderItem": [...]} into
     * orderItems. A missing key gives null.
     */
    @JsonProperty("tickets")
    public void setTickets(Map<String,List<OrderItem>> tickets) {
        this.orderItems = tickets.get("orderItem");
    }

    /**
     * Reports a fixed size class of 1, whatever the number of order items.
     */
    @Override
    public int estimatedSizeClass() {
        return 1;
    }
}
