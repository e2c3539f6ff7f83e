/*
 * Immutable query for a location search, built from search text, a request id, an optional current
 * location and an optional category list. Lombok @Data supplies the getters, equals, hashCode and
 * toString.
 */
package com.sydera.model.location;

import com.sydera.logic.location.MyLocation;
import com.sydera.model.common.GeoCode;
import com.sydera.model.common.SCLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public final class LocationQuery {
    private final String searchText;
    private final String searchAlgorithm;
    private final Map<String, List<SCLocation.LocationCategory>> categories;
    /**
     * Fixed at 10 by its initializer, so it is not a constructor argument.
     */
    private final int maxNumberOfResults = 10;
    private final String requestId;
    private final GeoCode currentLocation;

    public LocationQuery(String searchText, String requestId, MyLocation currentLocation, List<SCLocation.LocationCategory> categories, boolean exactMatch) {
        this.searchText = searchText;
        this.requestId = requestId;
        // exactMatch true sends "partialExactMatch"; false sends "approximateMatch".
        this.searchAlgorithm= (exactMatch) ? "partialExactMatch" : "approximateMatch";

        // Categories are nested under a "Category" key. Null categories leave the whole map null
        // rather than empty.
        if (categories != null) {
            this.categories = new HashMap<>();
            this.categories.put("Category", categories);
        } else {
            this.categories = null;
        }

        this.currentLocation = (currentLocation != null) ? currentLocation.getGeoCode() : null;
    }
}
