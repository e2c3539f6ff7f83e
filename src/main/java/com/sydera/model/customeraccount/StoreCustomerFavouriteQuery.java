/*
 * Assembles the body of a store-favourite call as a nested map serialised under
 * StoreCustomerFavouriteRequest. create() allocates the map and the header, and each fluent method
 * puts one key and returns the same query. The static factories chain these methods for home,
 * work, stop, route and journey favourites. The favourite payload is serialised on its own to a
 * JSON string with a PascalCase mapper and stored as a string value. Stop labels and service ids
 * go into a nested travelInformationData map.
 */
package com.sydera.model.customeraccount;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.logic.SCServiceFactory;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.favourite.FavouriteData;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.customeraccount.favourite.FavouriteLocation;
import com.sydera.model.customeraccount.favourite.FavouriteRoutes;
import com.sydera.model.customeraccount.favourite.FavouriteStops;
import com.sydera.model.itinerary.Service;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.views.busstop.detail.StopUIModel;

import java.util.HashMap;
import java.util.Map;

public class StoreCustomerFavouriteQuery {
    @JsonProperty("StoreCustomerFavouriteRequest")
    private Map<String, Object> request;

    /**
     * This is the entry point for every factory below. The fluent methods assume request is
     * already allocated, while a query made with the implicit default constructor has a null map.
     */
    public static StoreCustomerFavouriteQuery create() {
        StoreCustomerFavouriteQuery query = new StoreCustomerFavouriteQuery();
        query.request = new HashMap<>();
        query.request.put("header", new Header());
        return query;
    }

    /**
     * Putting the same key twice replaces the earlier value, so the last call wins.
     */
    public StoreCustomerFavouriteQuery customerUuid(String customerUuid) {
        request.put("customerUuid", customerUuid);
        return this;
    }

    public StoreCustomerFavouriteQuery tag(FavouriteTag tag) {
        request.put("favouriteTag", tag);
        return this;
    }

    public StoreCustomerFavouriteQuery favouriteJson(String s) {
        request.put("favouriteData", s);
        return this;
    }

    /**
     * Writes favouriteData to a JSON string with PascalCase names and stores that string, so the
     * outer body carries it as a quoted string rather than a nested object. If serialisation
     * fails, the stack trace is printed and the query comes back without a favouriteData key.
     */
    public StoreCustomerFavouriteQuery favouriteData(FavouriteData favouriteData) {
        ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.PascalCase);
        try {
            return favouriteJson(objectMapper.writeValueAsString(favouriteData));
        } catch (JsonProcessingException e) {
            ThrowableExtension.printStackTrace(e);
            return this;
        }
    }

    public StoreCustomerFavouriteQuery overwriteIfExists(boolean b) {
        request.put("overwriteIfExists", b);
        return this;
    }

    /**
     * travelInformationData is created on first use and shared with serviceId, so calling both
     * puts stopLabel and serviceId in one nested map.
     */
    public StoreCustomerFavouriteQuery stopLabel(String stopLabel) {
        if (!request.containsKey("travelInformationData")) {
            request.put("travelInformationData", new HashMap<>());
        }
        ((Map<String, Object>) request.get("travelInformationData")).put("stopLabel", stopLabel);
        return this;
    }

    public StoreCustomerFavouriteQuery serviceId(String serviceId) {
        if (!request.containsKey("travelInformationData")) {
            request.put("travelInformationData", new HashMap<>());
        }
        ((Map<String, Object>) request.get("travelInformationData")).put("serviceId", serviceId);
        return this;
    }

    /**
     * The label passed to FavouriteLocation is Home here and Work in workFavourite. These two
     * factories add no travelInformationData.
     */
    public static StoreCustomerFavouriteQuery homeFavourite(String customerUuid, SCLocation location, boolean overwrite_if_exists) {
        return create()
                .customerUuid(customerUuid)
                .tag(FavouriteTag.home)
                .favouriteData(FavouriteLocation.fromSCLocation(location, "Home"))
                .overwriteIfExists(overwrite_if_exists);
    }

    public static StoreCustomerFavouriteQuery workFavourite(String customerUuid, SCLocation location, boolean overwrite_if_exists) {
        return create()
                .customerUuid(customerUuid)
                .tag(FavouriteTag.work)
                .favouriteData(FavouriteLocation.fromSCLocation(location, "Work"))
                .overwriteIfExists(overwrite_if_exists);
    }

    /**
     * Besides the stops payload, copies the stop's label into travelInformationData.
     */
    public static StoreCustomerFavouriteQuery stopFavourite(String customerUuid, StopUIModel stop, boolean overwrite_if_exists) {
        return create()
                .customerUuid(customerUuid)
                .tag(FavouriteTag.stops)
                .favouriteData(FavouriteStops.fromBusStop(stop))
                .overwriteIfExists(overwrite_if_exists)
                .stopLabel(stop.getStopLabel());
    }

    /**
     * Copies the service id into travelInformationData alongside the routes payload.
     */
    public static StoreCustomerFavouriteQuery routeFavourite(String customerUuid, Service model, boolean overwrite_if_exists) {
        return create()
                .customerUuid(customerUuid)
                .tag(FavouriteTag.routes)
                .favouriteData(FavouriteRoutes.fromService(model))
                .overwriteIfExists(overwrite_if_exists)
                .serviceId(model.getServiceId());
    }

    /**
     * The descriptions come from the locations' names, so a null origin or destination throws
     * NullPointerException before any request is built.
     */
    public static StoreCustomerFavouriteQuery journeyFavourite(String customerUuid, boolean overWriteIfExists, SCLocation originLocation, SCLocation destinationLocation, PassengerClassFilters passengerClassFilter, boolean leaving) {
        FavouriteJourney data = new FavouriteJourney();

        data.setOriginLocation(originLocation);
        data.setDestinationLocation(destinationLocation);
        data.setOriginDescription(originLocation.getName());
        data.setDestinationDescription(destinationLocation.getName());
        data.setLeaving(leaving);
        data.setPassengerClassFilters(passengerClassFilter);

        return create()
                .customerUuid(customerUuid)
                .tag(FavouriteTag.journeys)
                .favouriteData(data)
                .overwriteIfExists(overWriteIfExists);
    }
}
