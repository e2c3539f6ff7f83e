/*
 * Collects the ItineraryService entries for every usable vehicle leg of an itinerary, in leg
 * order. These are serialized as the itineraryService list.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.itinerary.ItineraryLeg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ItineraryServices implements Serializable {

    @JsonProperty("itineraryService")
    private List<ItineraryService> itineraryService = new ArrayList<>();

    /**
     * Returns the live list, which fromItinerary adds to directly.
     */
    public List<ItineraryService> getItineraryService() {
        return itineraryService;
    }

    /**
     * Skips legs that are null, legs with no transport mode, legs that are not vehicles, and legs
     * whose fare stages make fromItineraryLeg return null. If the itinerary has no legs, the list
     * comes back empty. The itinerary itself must not be null.
     */
    public static ItineraryServices fromItinerary(Itinerary itinerary) {

        ItineraryServices services = new ItineraryServices();

        if (itinerary.getLegs() != null) {

            for (ItineraryLeg leg : itinerary.getLegs()) {
                if (leg != null && leg.getTransportMode() != null && leg.getTransportMode().isVehicle()) {
                    ItineraryService service = ItineraryService.fromItineraryLeg(leg);
                    if (service != null) {
                        services.getItineraryService().add(service);
                    }
                }
            }
        }

        return services;
    }
}
