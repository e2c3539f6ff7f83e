/*
 * Builds the JSON body that asks for the lowest-priced ticket covering an itinerary, under the key
 * GetLowestPriceTicketForItineraryRequest. The constructor converts the itinerary into
 * ItineraryServices, which keeps only vehicle legs that have valid fare stages, and attaches the
 * passenger class filters. Each request carries a Header of its own, and null fields such as
 * absent filters are left out of the JSON.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;
import com.sydera.model.itinerary.Itinerary;

import java.io.Serializable;

public class LowestPriceTicketForItineraryQuery {

    @JsonProperty("GetLowestPriceTicketForItineraryRequest")
    GetLowestPriceTicketForItineraryRequest request = new GetLowestPriceTicketForItineraryRequest();

    public GetLowestPriceTicketForItineraryRequest getRequest() {
        return request;
    }

    public void setRequest(GetLowestPriceTicketForItineraryRequest request) {
        this.request = request;
    }

    /**
     * The itinerary must not be null, because fromItinerary reads its legs. If no leg qualifies,
     * the request still holds an ItineraryServices object, with an empty list.
     */
    public LowestPriceTicketForItineraryQuery(final Itinerary itinerary, final PassengerClassFilters passengerClassFilters) {
        request.setPassengerClassFilters(passengerClassFilters);
        request.setItineraryServices(ItineraryServices.fromItinerary(itinerary));
    }

    /**
     * The class is static and nested, so it can be created and deserialized without an outer
     * query, for example through setRequest.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class GetLowestPriceTicketForItineraryRequest implements Serializable {

        private final Header header = new Header();

        private ItineraryServices itineraryServices;

        private PassengerClassFilters passengerClassFilters;

        public GetLowestPriceTicketForItineraryRequest(ItineraryServices itineraryServices, PassengerClassFilters passengerClassFilters) {
            this.itineraryServices = itineraryServices;
            this.passengerClassFilters = passengerClassFilters;
        }

        public GetLowestPriceTicketForItineraryRequest() {
        }

        public void setItineraryServices(ItineraryServices itineraryServices) {
            this.itineraryServices = itineraryServices;
        }

        public void setPassengerClassFilters(PassengerClassFilters passengerClassFilters) {
            this.passengerClassFilters = passengerClassFilters;
        }

        public Header getHeader() {
            return header;
        }

        public ItineraryServices getItineraryServices() {
            return itineraryServices;
        }

        public PassengerClassFilters getPassengerClassFilters() {
            return passengerClassFilters;
        }
    }
}
