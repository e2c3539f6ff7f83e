/*
 * Builds the body of a tickets-for-itineraries query: the outer object serializes as a single
 * "GetTicketsForItinerariesRequest" key wrapping a GetTicketsForItinerariesRequest. The
 * convenience constructor sets the passenger class filters and, for a non-null itinerary, converts
 * it through ItineraryServices.fromItinerary into the nested itineraries map. Mobile-only results
 * are requested by default.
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

public class TicketsForItinerariesRequest {

	@JsonProperty("GetTicketsForItinerariesRequest")
	GetTicketsForItinerariesRequest request = new GetTicketsForItinerariesRequest();

	public GetTicketsForItinerariesRequest getRequest() {
		return request;
	}

	public void setRequest(GetTicketsForItinerariesRequest request) {
		this.request = request;
	}

	public TicketsForItinerariesRequest(Itinerary itinerary, PassengerClassFilters passengerClassFilters) {
		request.setPassengerClassFilters(passengerClassFilters);
		if (itinerary != null) {
			request.setItineraries(itinerary);
		}
	}

	@JsonInclude(JsonInclude.Include.NON_NULL)
	public static class GetTicketsForItinerariesRequest implements Serializable {
		private final Header header = new Header();
		private PassengerClassFilters passengerClassFilters;
		private Boolean returnMobileTicketsOnly = true;
		/**
		 * Shape sent: {"itineraryDetails": [ {"itineraryServices": ...} ]}; it stays an empty map
		 * when no itinerary was given.
		 */
		private Map<String, List<Map<String, ItineraryServices>>> itineraries = new HashMap<String, List<Map<String, ItineraryServices>>>();

		public GetTicketsForItinerariesRequest(PassengerClassFilters passengerClassFilters, Boolean returnMobileTicketsOnly, Map<String, List<Map<String, ItineraryServices>>> itineraries) {
			this.passengerClassFilters = passengerClassFilters;
			this.returnMobileTicketsOnly = returnMobileTicketsOnly;
			this.itineraries = itineraries;
		}

		public GetTicketsForItinerariesRequest() {
		}

		public void setPassengerClassFilters(PassengerClassFilters passengerClassFilters) {
			this.passengerClassFilters = passengerClassFilters;
		}

		public void setReturnMobileTicketsOnly(Boolean returnMobileTicketsOnly) {
			this.returnMobileTicketsOnly = returnMobileTicketsOnly;
		}

		public Header getHeader() {
			return header;
		}

		public PassengerClassFilters getPassengerClassFilters() {
			return passengerClassFilters;
		}

		public Boolean getReturnMobileTicketsOnly() {
			return returnMobileTicketsOnly;
		}

		public Map<String, List<Map<String, ItineraryServices>>> getItineraries() {
			return itineraries;
		}

		public void setItineraries(Itinerary itinerary) {
			if (itinerary != null) {
				// When fromItinerary returns null this list stays empty, but the
				// "itineraryDetails" key is still written with it.
				List<Map<String, ItineraryServices>> itineraryServicesList = new ArrayList<Map<String, ItineraryServices>>();
				ItineraryServices itineraryServices = ItineraryServices.fromItinerary(itinerary);
				if (itineraryServices != null) {
					// If the ItineraryService list is empty, add one empty item to it.
					if (itineraryServices.getItineraryService().size() == 0) {
						itineraryServices.getItineraryService().add(new ItineraryService());
					}
					// singletonMap gives an immutable one-entry map, so the entry cannot be
					// changed after it is added.
					itineraryServicesList.add(Collections.singletonMap("itineraryServices", itineraryServices));
				}
				// put replaces any earlier entry, so only the latest call's itinerary is sent.
				this.itineraries.put("itineraryDetails", itineraryServicesList);
			}
		}

	}

}
