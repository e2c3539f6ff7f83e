package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.utils.cache.Cacheable;

import java.io.Serializable;

/**
 * Response carrying the order for a receipt lookup; it can be stored in a cache under a fixed size
 * class.
 */
public class GetMobileOrderReceiptResponse extends TicketsResponse implements Cacheable, Serializable {

    @JsonProperty("order")
    Order order;

    public Order getOrder() {
        return order;
    }

    /**
     * Always returns 1, however large the order is.
     */
    @Override
    public int estimatedSizeClass() {
        return 1;
    }
}
