/*
 * Builds the request body for a lowest-price ticket lookup over a list of itineraries, nested
 * under the JSON key GetLowestPriceTicketsForItinerariesRequest. The outer constructor gives the
 * passenger class filters to a fresh inner request. When a list is given, it then converts each
 * itinerary into ItineraryServices through setItineraries. The inner request stores those as a
 * list of single-entry maps under "itineraryDetails", and NON_NULL keeps null fields out of the
 * serialised body.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;
import com.sydera.model.itinerary.Itinerary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LowestPriceTicketsForItinerariesQuery {
    @JsonProperty(value = "GetLowestPriceTicketsForItinerariesRequest")
    GetLowestPriceTicketsForItinerariesRequest request = new GetLowestPriceTicketsForItinerariesRequest();

    public GetLowestPriceTicketsForItinerariesRequest getRequest() {
        return request;
    }

    public void setRequest(GetLowestPriceTicketsForItinerariesRequest request) {
        this.request = request;
    }

    /**
     * A null itinerary list leaves the request's itineraries map empty rather than null, with no
     * itineraryDetails entry.
     */
    public LowestPriceTicketsForItinerariesQuery(List<Itinerary> itineraryList, PassengerClassFilters passengerClassFilters) {
        request.setPassengerClassFilters(passengerClassFilters);

        if(itineraryList !=null) {
            request.setItineraries(itineraryList);
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class GetLowestPriceTicketsForItinerariesRequest implements Serializable {
        private final Header header = new Header();
        private Map<String, List<Map<String, ItineraryServices>>> itineraries = new HashMap<>();
        private Boolean returnSeparateMobilePrice;
        private PassengerClassFilters passengerClassFilters;

        public GetLowestPriceTicketsForItinerariesRequest(PassengerClassFilters passengerClassFilters, Map<String, List<Map<String, ItineraryServices>>> itineraries, Boolean returnSeparateMobilePrice) {
            this.returnSeparateMobilePrice = true;
            this.passengerClassFilters = passengerClassFilters;
            this.itineraries = itineraries;
            // The argument replaces the true set a few lines up, so passing null leaves the flag
            // null and NON_NULL drops it from the body.
            this.returnSeparateMobilePrice = returnSeparateMobilePrice;
        }

        /**
         * Defaults returnSeparateMobilePrice to true, which is the value the outer query's request
         * starts with.
         */
        public GetLowestPriceTicketsForItinerariesRequest() {
            this.returnSeparateMobilePrice = true;
        }

        public void setPassengerClassFilters(PassengerClassFilters passengerClassFilters) {
            this.passengerClassFilters = passengerClassFilters;
        }

        public void setReturnSeparateMobilePrice(Boolean returnSeparateMobilePrice) {
            this.returnSeparateMobilePrice = returnSeparateMobilePrice;
        }

        public Header getHeader() {
            return header;
        }

        public PassengerClassFilters getPassengerClassFilters() {
            return passengerClassFilters;
        }

        public Map<String, List<Map<String, ItineraryServices>>> getItineraries() {
            return itineraries;
        }

        public Boolean getReturnSeparateMobilePrice() {
            return returnSeparateMobilePrice;
        }

        /**
         * Each non-null itinerary that converts to non-null ItineraryServices becomes one
         * {"itineraryServices": ...} map, in input order; nulls on either side are skipped.
         * Example: three itineraries with the second null give a list of two maps. The put
         * replaces any earlier itineraryDetails list, and a null argument leaves the map
         * untouched.
         */
        public void setItineraries(List<Itinerary> itineraryList) {
            if (itineraryList != null) {
                List<Map<String,ItineraryServices>> itineraryServicesList = new ArrayList<>();
                for (Itinerary itinerary : itineraryList) {
                    if (itinerary != null) {
                        ItineraryServices itineraryServices = ItineraryServices.fromItinerary(itinerary);
                        if (itineraryServices != null) {
                            // An itinerary with no services still gets one empty ItineraryService,
                            // so its entry goes out with one element rather than none.
                            if (itineraryServices.getItineraryService().size() == 0)
                                itineraryServices.getItineraryService().add(new ItineraryService());
                            itineraryServicesList.add(Collections.singletonMap("itineraryServices",itineraryServices));
                        }
                    }
                }
                itineraries.put("itineraryDetails", itineraryServicesList);
            }
        }
    }
}
