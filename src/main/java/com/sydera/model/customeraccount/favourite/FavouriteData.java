/*
 * Base type for the favourite payloads, with helpers that turn an SCLocation into and out of the
 * map shape used inside stored favourite JSON; subclasses call these helpers from their location
 * properties.
 */
package com.sydera.model.customeraccount.favourite;

import com.sydera.model.common.GeoCode;
import com.sydera.model.common.SCLocation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class FavouriteData {

    /**
     * Subclasses decide whether two payloads name the same favourite, and each shown
     * implementation returns false when the other object is null or of another subclass.
     * FavouriteItemList relies on this to find matches and repeats.
     */
    public abstract boolean similar(FavouriteData otherData);

	protected static SCLocation locationFromMap(Map<String, Object> data) {
		SCLocation location = new SCLocation();
		location.setName((String)data.get("FullText"));
		location.setCategory((String)data.get("Category"));
		Map<String, Object> geoCode = (Map<String, Object>)data.get("Geocode");
		// Geocode is set only when both keys are present, and both values must already be Double
		// or the cast throws ClassCastException.
		if (geoCode != null && geoCode.containsKey("Latitude") && geoCode.containsKey("Longitude")) {
			location.setGeocode(GeoCode.createNew(
            		(Double)geoCode.get("Latitude"),
            		(Double)geoCode.get("Longitude")));
		}
		if (data.containsKey("LocalityData")) {
            location.setLocalityData((Map<String, Object>) data.get("LocalityData"));
        }
		if (data.containsKey("StopData")) {
            location.setStopData((Map<String, Object>) data.get("StopData"));
        }
		return location;
	}

	protected static Map<String, Object> locationToMap(SCLocation location) {
		Map<String, Object> data = new HashMap<>();
		// location must be non-null. A missing category is written as Address, and the name fills
		// both id and FullText.
		data.put("Category",location.getCategory() == null ? SCLocation.LocationCategory.Address : location.getCategory());
		data.put("id",location.getName());
		data.put("FullText",location.getName());
		if (location.getGeocode() != null) {
            data.put("Geocode", location.getGeocode());
        }
		if (location.getStopLabel() != null) {
            // Only StopLabel and LocalityId are written back, so any other keys read in through
            // StopData or LocalityData are not written out on a round trip.
            data.put("StopData", Collections.singletonMap("StopLabel",location.getStopLabel()));
        }
		if (location.getLocalityId() != null) {
            data.put("LocalityData", Collections.singletonMap("LocalityId", location.getLocalityId()));
        }
		return data;
	}
	
}
