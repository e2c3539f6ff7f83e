/*
 * Builds the request body for a timetable lookup: service id, request id, a departure map and
 * fixed response options. The constructor formats the target departure time into a {"value": ...}
 * wrapper and adds the departure stop label only when one is given. All fields are final and set
 * in the constructors.
 */
package com.sydera.model.servicetimetable;

import com.sydera.utils.DateUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimetableQuery implements Serializable {

	public final ResponseCharacteristics responseCharacteristics;

	public final String requestId;

	public final String serviceId;

	public final Map<String, Object> departure;
	
	public String getRequestId() {
		return requestId;
	}
	
	public String getServiceId() {
		return serviceId;
	}
	
	public Map<String, Object> getDeparture() {
		return departure;
	}
	
	public TimetableQuery(String serviceId, String requestId, Date departureDateTime, String stopLabel)
	{
		this.responseCharacteristics = new ResponseCharacteristics();
		this.requestId = requestId;
		this.serviceId = serviceId;

		this.departure = new HashMap<String, Object>();
		// The quoted 'Z' in the pattern is literal text, not a zone computed from the date; the
		// result has the form yyyy-MM-ddTHH:mm:ss.SSSZ.
		this.departure.put("TargetDepartureTime", Collections.singletonMap("value", DateUtils.getFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(departureDateTime)));
		// Without a label the key is left out entirely rather than sent as null.
		if (stopLabel != null) {
			this.departure.put("DepartureStopLabel", stopLabel);
		}
	}

	public ResponseCharacteristics getResponseCharacteristics() {
		return responseCharacteristics;
	}

	/**
	 * Fixed options, each wrapped as {"value": x} where the wire format expects it. They request
	 * WGS84 coordinates, up to 3 later columns and 0 earlier ones, both timing and non-timing
	 * points, stop coordinates and KML, and no situations.
	 */
	public static class ResponseCharacteristics implements Serializable {

		public final Map<String, String> grid;
		
		public final Map<String, Integer> maxLaterTimetableColumns;
		
		public final Map<String, Integer> maxEarlierTimetableColumns;
		
		public final Map<String, Boolean> tripEvents;

		public final boolean vehicleLegPaths;
		public final boolean stopCoordinates;
		public final boolean generateKML;
		public final boolean includeSituations;

		public ResponseCharacteristics()
		{
			this.grid = Collections.singletonMap("value", "WGS84");
			this.maxLaterTimetableColumns = Collections.singletonMap("value", 3);
			this.vehicleLegPaths = true;
			this.maxEarlierTimetableColumns = Collections.singletonMap("value", 0);
			// Capacity 2 matches the two entries put just below.
			this.tripEvents = new HashMap<String, Boolean>(2);
			this.tripEvents.put("TimingInformationPoints", true);
			this.tripEvents.put("NonTimingInformationPoints", true);
			this.stopCoordinates = true;
			this.generateKML = true;
			this.includeSituations = false;
		}

		public Map<String, String> getGrid() {
			return grid;
		}

		public Map<String, Integer> getMaxLaterTimetableColumns() {
			return maxLaterTimetableColumns;
		}

		public boolean isVehicleLegPaths() {
			return vehicleLegPaths;
		}

		public Map<String, Integer> getMaxEarlierTimetableColumns() {
			return maxEarlierTimetableColumns;
		}

		public Map<String, Boolean> getTripEvents() {
			return tripEvents;
		}

		public boolean isStopCoordinates() {
			return stopCoordinates;
		}

		public boolean isGenerateKML() {
			return generateKML;
		}

		public boolean isIncludeSituations() {
			return includeSituations;
		}

	}
}
