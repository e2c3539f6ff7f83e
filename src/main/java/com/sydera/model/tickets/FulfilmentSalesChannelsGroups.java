/*
 * Deserialized groups of tickets, each keyed by a fulfilment type. Each group carries a total
 * price, the tickets for its passengers and the sales channels it can be sold through. Lombok
 * getters expose every field.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class FulfilmentSalesChannelsGroups implements Serializable {

    @JsonProperty("fulfilmentSalesChannelsGroupsList")
    List<FulfilmentSalesChannelsGroupsList> fulfilmentSalesChannelsGroups;

    @Getter
    public static class FulfilmentSalesChannelsGroupsList implements Serializable{
        Ticket.FulfilmentType ticketFulfilmentType;
        float totalPrice;
        PassengersTicketsList passengersTicketsList;
        List<Ticket.SalesChannel> salesChannelsList;

        /**
         * The JSON nests the channels as {"salesChannel": [...]}, and this unwraps that list. If
         * the key is missing, salesChannelsList is left null.
         */
        public void setSalesChannelsList(Map<String,List<Ticket.SalesChannel>> salesChannelsList){
            this.salesChannelsList = salesChannelsList.get("salesChannel");
        }
    }

    @Getter
    public static class PassengersTicketsList implements Serializable{
        List<Ticket> passengerTicket;
    }

}
