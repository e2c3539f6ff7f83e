package com.sydera.model.customeraccount.favourite;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.a.a.a.a.a.a_2;
import com.sydera.logic.SCServiceFactory;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.itinerary.Service;
import com.sydera.model.stopevent.Stop;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.CLog;
import com.sydera.utils.cache.CacheableList;
import com.sydera.views.busstop.detail.StopUIModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The favourites as a list of raw response items, searched linearly by tag, UUID or similarity;
 * lookups return the first match.
 */
public class FavouriteItemList extends CacheableList<FavouriteResponseItem> {

    private static final String TAG_NORMALISE = "normalize";

    /**
     * Default constructor
     */
    public FavouriteItemList() {}

    /**
     * Constructor to construct a list, if the passed list is not null
     * @param favouriteItemList
     */
    public FavouriteItemList(List<FavouriteResponseItem> favouriteItemList) {
        if (favouriteItemList != null) {
            addAll(favouriteItemList);
        }
    }

    /**
     * Converts a FavouriteItemList list to a JSON string
     * @param favouriteItemList
     * @return the JSON string or null if the conversion fails
     */
    public static String toJsonString(FavouriteItemList favouriteItemList) {
        // On a write failure the error is reported and null is returned, so callers must handle
        // null.
        ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase);
        try {
            return objectMapper.writeValueAsString(favouriteItemList);
        } catch (JsonProcessingException e) {
            a_2.a(e);
        }
        return null;
    }

    /**
     * Converts a JSON string to a FavouriteItemList object
     * @param jsonString the JSON string
     * @return the list or null if there is an error
     */
    public static FavouriteItemList fromJson(String jsonString) {
        // A null or empty string gives null rather than an empty list.
        if (jsonString != null && jsonString.length() > 0) {
            ObjectMapper objectMapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase);
            try {
                TypeReference<List<FavouriteResponseItem>> ref =
                        new TypeReference<List<FavouriteResponseItem>>() {};
                List<FavouriteResponseItem> favouriteItemList = objectMapper.readValue(jsonString, ref);
                return new FavouriteItemList(favouriteItemList);
            } catch (IOException e) {
                a_2.a(e);
            }
        }
        return null;
    }

    /**
     * Gets a list of FavouriteData objects for a given tag
     * @param tag
     * @return a list of FavouriteData objects for a given tag
     */
    public List<FavouriteData> getFavouriteData(FavouriteTag tag) {
        ArrayList<FavouriteData> favouriteDataList = new ArrayList<FavouriteData>();
        for (FavouriteResponseItem item : this) {
            // Tags are enum values, so identity comparison is enough.
            if (item.getFavouriteTag() == tag) {
                favouriteDataList.add(item.getFavouriteData());
            }
        }
        return favouriteDataList;
    }

    /**
     * Finds the favourite with the given UUID
     * @return the favourite if found else null
     */
    public FavouriteResponseItem findByUUID(String uuid) {
        if (uuid != null) {
            for (FavouriteResponseItem item : this) {
                if (uuid.equals(item.getFavouriteUuid())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Gets the favourite UUID of a favourite stop,
     * or null if the stop is not a favourite
     * @param busStop
     * @return the favourite UUID of a favourite stop,
     * or null if the stop is not a favourite
     */
    public String getFavouriteUUID(Stop busStop) {
        if (busStop != null) {
            // Builds a throwaway FavouriteStops from the stop so stored entries can be compared
            // with similar().
            FavouriteStops mockFavouriteStops = FavouriteStops.fromBusStop(busStop);
            for (FavouriteResponseItem item : this) {
                if (item.getFavouriteTag() == FavouriteTag.stops) {
                    FavouriteData favouriteData = item.getFavouriteData();
                    // Every stops-tagged item is cast to FavouriteStops; entries whose stored stop
                    // cannot be rebuilt are skipped.
                    if (favouriteData != null && (((FavouriteStops)favouriteData).toStop()!= null)) {
                        if (mockFavouriteStops != null && mockFavouriteStops.similar(favouriteData)) {
                            return item.getFavouriteUuid();
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Gets the favourite UUID of a favourite stop, or null if the stop is not a favourite
     * @param busStop
     * @return the favourite UUID of a favourite stop, or null if the stop is not a favourite
     */
    public String getFavouriteUUID(StopUIModel busStop) {
        if (busStop != null) {
            FavouriteStops mockFavouriteStops = FavouriteStops.fromBusStop(busStop);
            for (FavouriteResponseItem item : this) {
                if (item.getFavouriteTag() == FavouriteTag.stops) {
                    FavouriteData favouriteData = item.getFavouriteData();
                    if (favouriteData != null && ((FavouriteStops)favouriteData).toStop() != null) {
                        if (mockFavouriteStops != null && mockFavouriteStops.similar(favouriteData)) {
                            return item.getFavouriteUuid();
                        }
                    }

                }
            }
        }
        return null;
    }

    public boolean containsStop(StopUIModel busStop) {
        return getFavouriteUUID(busStop) != null;
    }

    /**
     * Gets the favourite UUID of a favourite service,
     * or null if the service is not a favourite
     * @param service
     * @return the favourite UUID of a favourite service,
     * or null if the service is not a favourite
     */
    public String getFavouriteUUID(Service service) {
        if (service != null) {
            FavouriteRoutes mockFavouriteRoutes = FavouriteRoutes.fromService(service);
            for (FavouriteResponseItem item : this) {
                if (item.getFavouriteTag() == FavouriteTag.routes) {
                    FavouriteData favouriteData = item.getFavouriteData();
                    // A route whose data failed to parse returns null here and is skipped rather
                    // than matched.
                    if (favouriteData != null) {
                        if (mockFavouriteRoutes != null && mockFavouriteRoutes.similar(favouriteData)) {
                            return item.getFavouriteUuid();
                        }
                    }
                }
            }
        }
        return null;
    }

    public boolean containsService(Service service) {
        return getFavouriteUUID(service) != null;
    }

    /**
     * Gets the favourite uuid for the favourite location home
     * @return the favourite location home uuid
     */
    public String getFavouriteHomeUUID() {
        for (FavouriteResponseItem item : this) {
            if (item.getFavouriteTag() == FavouriteTag.home) {
                // Returns the first home entry; any later home entries are ignored.
                return item.favouriteUuid;
            }
        }
        return null;
    }

    /**
     * Gets the favourites location home
     * @return the favourites location home
     */
    public FavouriteLocation getFavouriteLocationHome() {
        for (FavouriteResponseItem item : this) {
            if (item.getFavouriteTag() == FavouriteTag.home) {
                FavouriteData fav = item.getFavouriteData();
                // The instanceof check already rejects null, so a non-location payload under this
                // tag gives null.
                if (fav!= null && fav instanceof FavouriteLocation) {
                    return (FavouriteLocation)fav;
                }
            }
        }
        return null;
    }

    /**
     * Gets the favourite uuid for the favourite location work
     * @return the favourite location work uuid
     */
    public String getFavouriteWorkUUID() {
        for (FavouriteResponseItem item :this) {
            if (item.getFavouriteTag() == FavouriteTag.work) {
                return item.favouriteUuid;
            }
        }
        return null;
    }

    /**
     * Gets the favourites location work
     * @return the favourites location work or null if there isnt one
     */
    public FavouriteLocation getFavouriteLocationWork() {
        for (FavouriteResponseItem item : this) {
            if (item.getFavouriteTag() == FavouriteTag.work) {
                FavouriteData fav = item.getFavouriteData();
                if (fav!=null && fav instanceof FavouriteLocation) {
                    return (FavouriteLocation)fav;
                }
            }
        }
        return null;
    }

    /**
     * Gets the favourite UUID of a favourite journey,
     * or null if the journey is not a favourite
     * @param favouriteJourney
     * @return the favourite UUID of a favourite journey,
     * or null if the journey is not a favourite
     */
    public String getFavouriteUUID(FavouriteJourney favouriteJourney) {


        if(favouriteJourney!=null) {
            for (FavouriteResponseItem item : this) {
                if (item.getFavouriteTag() == FavouriteTag.journeys) {
                    FavouriteData data = item.getFavouriteData();
                    if(data!=null) {
                        // A journeys-tagged item is always parsed as FavouriteJourney, so this
                        // cast holds for data from getFavouriteData.
                        FavouriteJourney storedJourney = (FavouriteJourney)data;
                        if (storedJourney!=null && storedJourney.similar(favouriteJourney)) {
                            return item.getFavouriteUuid();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks if the passed in journey matches any favourited journeys stored
     * @param journey the journey to match
     * @return if the journey matches any favourited journeys stored
     */
    public boolean containsFavouriteJourney(FavouriteJourney journey) {
        return getFavouriteUUID(journey) != null;
    }

    /**
     * Checks if the access parameters match a favourited journey stored
     * @param origin the origin SCLocation
     * @param destination the destination SCLocation
     * @param leaving if this is a go out or return journey
     * @param passengerClassFilters the passenger class filters
     * @return if the access parameters match a favourited journey stored
     * @deprecated see {@link #containsJourney(com.sydera.model.customeraccount.favourite.FavouriteJourney)}
     */
    @Deprecated
    public boolean containsJourney(SCLocation origin,
                                   SCLocation destination,
                                   boolean leaving,
                                   PassengerClassFilters passengerClassFilters) {
        // All three arguments are needed because FavouriteJourney.similar fails when the filters
        // are null.
        if (origin != null && destination != null && passengerClassFilters != null) {
            FavouriteJourney fav = new FavouriteJourney();
            fav.setOriginLocation(origin);
            fav.setDestinationLocation(destination);
            fav.setLeaving(leaving);
            fav.setPassengerClassFilters(passengerClassFilters);
            return containsFavouriteJourney(fav);
        }
        return false;
    }

    /**
     * Checks if the access parameters match a favourited journey stored
     * @param journey the journey
     * @return if the access parameters match a favourited journey stored
     * @see com.sydera.model.customeraccount.favourite.FavouriteJourney#similar(com.sydera.model.customeraccount.favourite.FavouriteData)
     */
    public boolean containsJourney(FavouriteJourney journey) {
        // The journey must not be null; its leaving flag is read through isLeaving, which always
        // gives true.
        return containsJourney(journey.getOriginLocation(),
                               journey.getDestinationLocation(),
                               journey.isLeaving(),
                               journey.getPassengerClassFilters());
    }

    /**
     * Removes duplicate favourites objects from the list
     */
    public void normalize() {
        // The loop is quadratic in list size; the elapsed milliseconds are logged to track its
        // cost.
        final long startTime = System.currentTimeMillis();
        CLog.log(TAG_NORMALISE, "normalize begin");
        // Compares the raw favourite data strings and drops later entries that repeat an earlier one
        for (int i = 0; i < this.size(); i++) {
            String items = this.get(i).favouriteDataJson;
            // Walking j downward keeps indexes below j valid after a removal; the first occurrence
            // is always kept.
            for (int j = this.size() - 1; j > i; j--) {
                String itemj = this.get(j).favouriteDataJson;
                // Entries with null data are never removed, even when several share it.
                if (itemj != null && itemj.equals(items)) {
                    this.remove(j);
                }
            }
        }
        final long endTime = System.currentTimeMillis();
        CLog.log(TAG_NORMALISE, "normalize end in " + (endTime - startTime));
    }

    /**
     * Gets the favourite IDs which repeat the favourite item given by the provided favouriteUUID.
     * @param favouriteUUID The UUID of the favourite to be compared with other favourites in the list.
     * @return A list of Favourite IDs which repeat the data provided by the favourite corresponding to
     * the provided UUID.
     */
    public List<String> getRepeatingFavouriteIds(String favouriteUUID) {
        // The result includes the given favourite itself, since its data is similar to itself.
        List<String> duplicateFavourites = new ArrayList<String>();
        FavouriteResponseItem favourite = findByUUID(favouriteUUID);
        if (favourite == null) {
            return duplicateFavourites;
        }
        FavouriteData favouriteData = favourite.getFavouriteData();
        if (favouriteData == null) {
            return duplicateFavourites;
        }
        for (FavouriteResponseItem item : this) {
            if (item != null && favouriteData.similar(item.getFavouriteData())) {
                duplicateFavourites.add(item.getFavouriteUuid());
            }
        }
        return duplicateFavourites;
    }
}
