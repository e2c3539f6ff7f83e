/*
 * Response to adding tickets to a mobile basket; on top of the shared TicketsResponse fields it
 * carries the basketUuid read from JSON.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AddTicketsToMobileBasketResponse extends TicketsResponse implements Serializable {

    @JsonProperty("basketUuid")
    private String basketUuid;

    public String getBasketUuid() {
        return basketUuid;
    }
}
