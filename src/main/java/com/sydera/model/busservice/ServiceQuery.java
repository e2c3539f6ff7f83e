/*
 * Builds a bus-service lookup request. The constructor fills a two-entry matching map with a fixed
 * search mode and the given service number. It copies the coordinates and operator filter from an
 * optional location. The response characteristics always ask for results ordered by proximity.
 */
package com.sydera.model.busservice;

import com.sydera.logic.location.MyLocation;
import com.sydera.model.common.GeoCode;
import com.sydera.model.common.ServiceOperators;
import com.sydera.utils.CollectionUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.Value;

@Value
public class ServiceQuery {
	public ServiceQuery(String serviceNumber, String requestId, MyLocation location) {
		matchingServices.put("SearchAlgorithm", "partialExactMatch");
		this.requestId = requestId;
		matchingServices.put("ServiceNumber", serviceNumber);
		// With no location, both the coordinates and the operator filter stay null.
		if (location != null) {
			currentLocation = location.getGeoCode();
			// An operator filter is built only when the location has at least one operator code;
			// an empty or null list leaves it null.
			includedOperators = !CollectionUtils.isEmpty(location.getOperatorCodes()) ? new ServiceOperators(location.getOperatorCodes()) : null;
		} else {
			currentLocation = null;
			includedOperators = null;
		}
	}

	String requestId;
	private final Map<String, String> responseCharacteristics = Collections.singletonMap("ServiceOrdering", "proximity");
	GeoCode currentLocation;
	ServiceOperators includedOperators;

	public Map<String, String> getResponseCharacteristics() {
		return responseCharacteristics;
	}

	public ServiceOperators getIncludedOperators() {
		return includedOperators;
	}

	public Map<String, String> getMatchingServices() {
		return matchingServices;
	}

	public GeoCode getCurrentLocation() {
		return currentLocation;
	}

	/**
	 * Java runs field initializers before the constructor body, whatever their order in the text,
	 * so this map already exists when the constructor calls put on it.
	 */
	private final Map<String, String> matchingServices = new HashMap<>(2);
}
