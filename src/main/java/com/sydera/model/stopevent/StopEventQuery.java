/*
 * Builds the request body for a stop event query, which Jackson serializes through the getters and
 * omits null fields from. One public constructor targets a single stop label with an optional
 * service restriction; the other searches near a GeoCode with a wider nearby-stop response. Both
 * first run the private constructor, which fills the departure time window, the default response
 * characteristics and the restrictions map that the public ones then adjust. Walking distance is
 * fixed at 670.
 */
package com.sydera.model.stopevent;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.sydera.model.common.GeoCode;
import com.sydera.utils.DateUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * NON_NULL leaves out whichever of stops or nearbyPlaces a constructor did not set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class StopEventQuery {

	private final String requestId;
	private Map<String, Object> departure = new HashMap<String, Object>();
	@Nullable
	private NearbyPlaces nearbyPlaces;
	@Nullable
	private Map<String, List<String>> stops;
	private final Map<String, Integer> walking = Collections.singletonMap("MaxWalkDistance", 670);
	private final Map<String, Object> restrictions;
	private ResponseCharacteristics responseCharacteristics = null;

	private StopEventQuery(String requestId, Date targetDeparture) {
		// Leeways are ISO 8601 durations: 30 gives "PT30M"; Locale.UK keeps the digits ASCII.
		departure.put("EarliestDepartureLeeway", String.format(Locale.UK, "PT%dM", 30));
		departure.put("LatestDepartureLeeway", String.format(Locale.UK, "PT%dM", 480));

		responseCharacteristics = null;
		this.requestId = requestId;
		// targetDeparture must be non-null; the pattern appends a literal 'Z'.
		departure.put("TargetDepartureTime", Collections.singletonMap("value", DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(targetDeparture)));
		// Must be set here because the stop constructor calls into it right after delegating.
		this.setResponseCharacteristics(new ResponseCharacteristics(60, 60));
		// Mutable so the stop constructor can add IncludedServices.
		restrictions = new HashMap<>();
		restrictions.put("SingleEventPerTrip", false);
	}

	public void setDeparture(Map<String, Object> departure) {
		this.departure = departure;
	}
	public void setNearbyPlaces(@Nullable NearbyPlaces nearbyPlaces) {
		this.nearbyPlaces = nearbyPlaces;
	}
	public void setResponseCharacteristics(ResponseCharacteristics responseCharacteristics) {
		this.responseCharacteristics = responseCharacteristics;
	}
	public void setStops(@Nullable Map<String, List<String>> stops) {
		this.stops = stops;
	}

	public String getRequestId() {
		return requestId;
	}

	/**
	 * Sends {"StopLabel": [stopLabel]}. A non-empty serviceId also turns off nearby stops without
	 * events and adds {"Service": [{"ServiceId": id}]}; null or "" leaves the query unrestricted.
	 */
	public StopEventQuery(String requestId, Date targetDeparture, String stopLabel, String serviceId) {
		this(requestId, targetDeparture);
		stops = Collections.singletonMap("StopLabel", Collections.singletonList(stopLabel));

		if (!TextUtils.isEmpty(serviceId)) {
			this.responseCharacteristics.setIncludeNearbyStopsWithNoEvents(false);
			restrictions.put("IncludedServices", Collections.singletonMap("Service", Collections.singletonList(Collections.singletonMap("ServiceId", serviceId))));
		}
	}

	public static class Restrictions {
		public Restrictions() {}

		public Restrictions(String value) {}
	}

	public StopEventQuery(String requestId, Date targetDeparture,
	                      GeoCode geoCode,
	                      boolean findBuses) {
		// findBuses moves the target 10 minutes earlier and shifts both leeways by 10, so the
		// window edges are unchanged: target 12:00 with 30 earlier gives 11:30, as does 11:50 with
		// 20, and 12:00 + 480 min and 11:50 + 490 min both reach 20:00.
		this(requestId, findBuses ? new Date(targetDeparture.getTime() - TimeUnit.MINUTES.toMillis(10)) : targetDeparture);
		// Replaces the characteristics set by the private constructor so maxNearbyStops is sent
		// too.
		final ResponseCharacteristicsWithMaxNearbyStops rc = new ResponseCharacteristicsWithMaxNearbyStops(60, 60);
		this.setResponseCharacteristics(rc);
		this.nearbyPlaces = new NearbyPlaces(geoCode);
		if (findBuses) {
			departure.put("EarliestDepartureLeeway", String.format(Locale.UK, "PT%dM", 20));
			departure.put("LatestDepartureLeeway", String.format(Locale.UK, "PT%dM", 490));
		}
	}

	@Nullable public NearbyPlaces getNearbyPlaces() {
		return nearbyPlaces;
	}

	@Nullable public Map<String, List<String>> getStops() {
		return stops;
	}

	public Map<String, Object> getDeparture() {
		return departure;
	}

	public Map<String, Integer> getWalking() {
		return walking;
	}

	public Map<String, Object> getRestrictions() {
		return restrictions;
	}

	public ResponseCharacteristics getResponseCharacteristics() {
		return responseCharacteristics;
	}

	public static class Place {
		GeoCode geocode;

		public void setGeocode(GeoCode geocode) {
			this.geocode = geocode;
		}

		public Place(GeoCode geocode) {
			this.geocode = geocode;
		}

		public GeoCode getGeocode() {
			return geocode;
		}
	}

	public static class NearbyPlaces {
		/**
		 * Holds exactly one place, filled by either constructor.
		 */
		Place[] place = new Place[1];
		public NearbyPlaces(double latitude, double longitude) {
			place[0] = new Place(GeoCode.createNew(latitude, longitude));
		}

		public NearbyPlaces(GeoCode geoCode) {
			place[0] = new Place(geoCode);
		}
		public void setPlace(Place[] place) {
			this.place = place;
		}
		public Place[] getPlace() {
			return place;
		}
	}

	public static class ResponseCharacteristicsWithMaxNearbyStops extends ResponseCharacteristics {
		private int maxNearbyStops = 20;

		public void setMaxNearbyStops(int maxNearbyStops) {
			this.maxNearbyStops = maxNearbyStops;
		}

		public ResponseCharacteristicsWithMaxNearbyStops(int maxLater, int maxEarlier) {
			super(maxLater, maxEarlier);
		}

		public int getMaxNearbyStops() {
			return maxNearbyStops;
		}
	}

	public static class ResponseCharacteristics {
		/**
		 * Grid, stop coordinates and KML generation are fixed; event counts are wrapped as
		 * {"value": n}.
		 */
		private final Map<String, String> grid = Collections.singletonMap("value", "WGS84");
		private final Map<String, Integer> maxLaterEvents;
		private final Map<String, Integer> maxEarlierEvents;

		private final boolean stopCoordinates = true;
		private final boolean generateKML = true;

		/**
		 * The only characteristic changed after construction, by the stop constructor with a
		 * serviceId.
		 */
		boolean includeNearbyStopsWithNoEvents = true;

		public void setIncludeNearbyStopsWithNoEvents(boolean includeNearbyStopsWithNoEvents) {
			this.includeNearbyStopsWithNoEvents = includeNearbyStopsWithNoEvents;
		}

		public ResponseCharacteristics(int laterEvents, int earlierEvents) {
			maxLaterEvents = Collections.singletonMap("value", laterEvents);
			maxEarlierEvents = Collections.singletonMap("value", earlierEvents);
		}

		public Map<String, String> getGrid() {
			return grid;
		}

		public Map<String, Integer> getMaxLaterEvents() {
			return maxLaterEvents;
		}

		public Map<String, Integer> getMaxEarlierEvents() {
			return maxEarlierEvents;
		}

		public boolean isStopCoordinates() {
			return stopCoordinates;
		}

		public boolean isGenerateKML() {
			return generateKML;
		}

		public boolean isIncludeNearbyStopsWithNoEvents() {
			return includeNearbyStopsWithNoEvents;
		}
	}
}
