/*
 * Builds the JSON body for a journey ticket search. The outer object wraps one inner request under
 * the GetTicketsForJourneyRequest key. The inner request carries a header, origin and destination
 * locality maps, a travel-time window and optional passenger class filters. The five-argument
 * constructor stores the filters, then passes the locations and millisecond bounds to setData,
 * which writes them into the inner request's maps.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.Header;
import com.sydera.utils.DateUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TicketsForJourneyRequest {

    /**
     * Created when the object is built so the constructor can fill it at once; setRequest replaces
     * it outright.
     */
    @JsonProperty("GetTicketsForJourneyRequest")
    GetTicketsForJourneyRequest request = new GetTicketsForJourneyRequest();

    public TicketsForJourneyRequest.GetTicketsForJourneyRequest getRequest() {
        return request;
    }

    public void setRequest(TicketsForJourneyRequest.GetTicketsForJourneyRequest request) {
        this.request = request;
    }

    /**
     * NON_NULL drops a null passengerClassFilters or a null map from the JSON, but empty maps are
     * still written as empty objects.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class GetTicketsForJourneyRequest implements Serializable {

        /**
         * Final and created with the request, so callers fill it through getHeader rather than
         * replacing it.
         */
        private final Header header = new Header();

        private Map<String, String> travelTime = new HashMap<>();

        private Map<String, String> origin = new HashMap<>();

        private Map<String, String> destination = new HashMap<>();

        private PassengerClassFilters passengerClassFilters;

        /**
         * The given maps are stored as they are, so a later setData call writes its keys into the
         * caller's own maps.
         */
        public GetTicketsForJourneyRequest(PassengerClassFilters passengerClassFilters, Map<String, String> travelTime, Map<String, String> origin, Map<String, String> destination) {
            this.passengerClassFilters = passengerClassFilters;
            this.travelTime = travelTime;
            this.origin = origin;
            this.destination = destination;
        }

        public GetTicketsForJourneyRequest() {
        }

        public void setDestination(Map<String, String> destination) {
            this.destination = destination;
        }

        public void setOrigin(Map<String, String> origin) {
            this.origin = origin;
        }

        public void setPassengerClassFilters(PassengerClassFilters passengerClassFilters) {
            this.passengerClassFilters = passengerClassFilters;
        }

        public void setTravelTime(Map<String, String> travelTime) {
            this.travelTime = travelTime;
        }

        public Header getHeader() {
            return header;
        }

        public PassengerClassFilters getPassengerClassFilters() {
            return passengerClassFilters;
        }

        public Map<String, String> getTravelTime() {
            return travelTime;
        }

        public Map<String, String> getOrigin() {
            return origin;
        }

        public Map<String, String> getDestination() {
            return destination;
        }

        /**
         * Each argument is optional: a null location or a time of zero or less skips that key, and
         * an existing value under the same key is replaced. For example, fromDate 0 with a
         * positive toDate leaves travelTime holding only arrivalTime.
         */
        public void setData(SCLocation departureLocation, SCLocation destinationLocation, long fromDate, long toDate) {
            if(departureLocation != null) {
                origin.put("localityId", departureLocation.getLocalityId());
            }
            if(destinationLocation != null) {
                destination.put("localityId", destinationLocation.getLocalityId());
            }
            if(fromDate > 0) {
                // The pattern appends a literal Z rather than an offset, so the zone the text
                // reflects depends on the formatter DateUtils returns.
                travelTime.put("departureTime", DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(fromDate));
            }
            if(toDate > 0) {
                travelTime.put("arrivalTime", DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(toDate));
            }
        }
    }

    public TicketsForJourneyRequest(SCLocation departureLocation, SCLocation destinationLocation, long fromDate,
                                    long toDate, PassengerClassFilters filter) {
        request.setPassengerClassFilters(filter);
        request.setData(departureLocation, destinationLocation, fromDate, toDate);
    }
}
