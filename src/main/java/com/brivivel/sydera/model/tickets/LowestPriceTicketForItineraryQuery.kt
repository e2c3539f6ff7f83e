/*
 * Jackson writes this query under a single GetLowestPriceTicketForItineraryRequest key. The
 * Itinerary and filters are left out of the JSON directly and are copied into the nested request.
 */
package com.brivivel.sydera.model.tickets

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header
import com.brivivel.sydera.model.itinerary.Itinerary

data class LowestPriceTicketForItineraryQuery(
        @JsonIgnore var itineraryServices: Itinerary,
        @JsonIgnore var passengerClassFilters: PassengerClassFilters? = null
) {

    /**
     * This is built once at construction, so later changes to the ignored fields don't reach the
     * JSON unless it is reassigned.
     */
    @JsonProperty("GetLowestPriceTicketForItineraryRequest")
    var request: GetLowestPriceTicketForItineraryRequest = GetLowestPriceTicketForItineraryRequest(
            ItineraryServices.fromItinerary(itineraryServices),
            passengerClassFilters
    )

    data class GetLowestPriceTicketForItineraryRequest(
            // Itinerary for which the query is run, meant to be set from this instance from Itinerary instance
            @JsonProperty("itineraryServices") var itineraryServices: ItineraryServices? = null,
            // Configurable passengers class filters
            @JsonProperty("passengerClassFilters") var passengerClassFilters: PassengerClassFilters? = null,
            @JsonProperty("header") var header: Header = Header()
    )
}
