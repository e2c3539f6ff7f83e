/*
 * Plans trips by sending itinerary queries to the TIS service and adding lowest-price information
 * through the ticket manager. A first search fills in the current position for "current location"
 * endpoints, uses the supplied time or now, and caches the resulting list under a new cache id
 * that later screens look it up by. Paging searches reuse the same query shape, are not cached,
 * and return null on failure. One alert itinerary is kept in a single file slot.
 */
package com.sydera.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydera.logic.location.SCLocationManager;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.common.GeoCode;
import com.sydera.model.common.SCLocation;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.itinerary.ItineraryQuery;
import com.sydera.model.itinerary.ItineraryResult;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.service.TisService;
import com.sydera.utils.CLog;
import com.sydera.utils.FileUtils;
import com.sydera.utils.cache.CacheId;
import com.sydera.utils.cache.CacheableList;
import com.sydera.utils.cache.DataCache;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;
import com.sydera.views.picker.daytimepicker.TimeProvider;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class ItineraryManager {
    private static final String LOG_TAG = ItineraryManager.class.getCanonicalName();

    Context context;

    SCServiceFactory serviceFactory;

    DataCache dataCache;

    NetworkManager networkManager;

    TicketManager ticketManager;

    SCLocationManager locationManager;

    /**
     * Supplies "now" when no target time is given; ItineraryManager_ sets it to the system time
     * provider.
     */
    TimeProvider timeProvider;

    /**
     * @return itineraries or null
     */
    public CacheableList<Itinerary> findItineraries(SCLocation origin, SCLocation destination, @Nullable Date targetTime, DateTimePickerActivity.TargetTimeType timeType, PassengerClassFilters ticketsRequest) {
        ItineraryQuery query;

        // The caller's location objects are changed in place, so their geocodes stay set after
        // this call.
        if (origin.isCurrentLocation()) {
            origin.setGeocode(GeoCode.createNew(locationManager.getCurrentUserLocation()));
        }
        if (destination.isCurrentLocation()) {
            destination.setGeocode(GeoCode.createNew(locationManager.getCurrentUserLocation()));
        }

        if (targetTime == null) {
            targetTime = new Date(timeProvider.getTimeMillis());
        }

        query = buildQuery(origin, destination);
        // Arrive and depart searches set different time fields and pass the two
        // response-characteristic counts in mirrored order.
        if (timeType == DateTimePickerActivity.TargetTimeType.Arrive) {
            query.setArrivalTime(targetTime);
            query.setResponseCharacteristics(new ItineraryQuery.ResponseCharacteristics(1, 4));
        } else {
            query.setDepartureTime(targetTime);
            query.setResponseCharacteristics(new ItineraryQuery.ResponseCharacteristics(4, 1));
        }

        // Returns null when no TIS service is available or the call yields no result; only a
        // successful result is priced and cached.
        TisService tisService = serviceFactory.getTisService();
        if (tisService == null) {
            CLog.error(LOG_TAG, "findItineraries: serviceFactory.getTisService() == null");
            return null;
        }
        Call<ItineraryResult> call = tisService.queryItinerary(query);

        ItineraryResult itineraryResult = networkManager.executeTisCall(call);
        if (itineraryResult != null) {
            CacheableList<Itinerary> itineraries = itineraryResult.getItineraries();
            addLowestPrices(itineraries, ticketsRequest);
            // Each successful search gets its own new id, so earlier result lists stay cached
            // under their earlier ids; the id is also stored on the list so holders can look it up
            // again.
            CacheId itineraryListId = CacheId.next();
            itineraries.setCacheId(itineraryListId);
            dataCache.put(itineraryListId, itineraries);
            return itineraries;
        }
        return null;
    }

    /**
     * Uses the argument directly as the cache key and casts the result without checking it.
     */
    public List<Itinerary> getCachedItineraries(Object weakRef) {
        return (List<Itinerary>) dataCache.get(weakRef);
    }

    @Nullable
    private List<Itinerary> callForItineraries(ItineraryQuery query) {
        TisService tisService = serviceFactory.getTisService();
        if (tisService == null){
            CLog.error(LOG_TAG, "callForItineraries: serviceFactory.getTisService() == null");
            return null;
        }
        Call<ItineraryResult> call = tisService.queryItinerary(query);

        ItineraryResult itineraryResult = networkManager.executeTisCall(call);
        return itineraryResult != null ? itineraryResult.getItineraries() : null;
    }

    @NonNull
    private ItineraryQuery buildQuery(SCLocation origin, SCLocation destination) {
        ItineraryQuery query = new ItineraryQuery();
        query.setRequestId("third-party-44");
        query.addOrigin(origin);
        query.addDestination(destination);
        return query;
    }

    /**
     * Asks for itineraries before or after the offset itinerary; unlike findItineraries it does
     * not resolve current locations and does not cache the result. A Before search and any other
     * search use mirrored response-characteristic counts.
     */
    public List<Itinerary> findMoreItineraries(SCLocation origin, SCLocation destination, DateTimePickerActivity.TargetTimeType timeType, ItineraryQuery.MoreItinerariesType moreType, Itinerary offsetItinerary, PassengerClassFilters ticketsRequest) {
        ItineraryQuery query;
        query = buildQuery(origin, destination);

        if (timeType == DateTimePickerActivity.TargetTimeType.Arrive) {
            query.setArriveAfterBefore(offsetItinerary, moreType);
        } else {
            query.setDepartAfterBefore(offsetItinerary, moreType);
        }
        if (moreType == ItineraryQuery.MoreItinerariesType.Before) {
            query.setResponseCharacteristics(new ItineraryQuery.ResponseCharacteristics(0, 5));
        } else {
            query.setResponseCharacteristics(new ItineraryQuery.ResponseCharacteristics(5, 0));
        }

        return addLowestPrices(callForItineraries(query), ticketsRequest);
    }


    /**
     * There is one fixed file name, so each save replaces the previous alert itinerary.
     */
    public void saveAlertItinerary(Itinerary itinerary) {
        FileUtils.saveObject(context, "alertItinerary", itinerary);
    }

    /**
     * Returns the stored itinerary only when its id equals the requested one; otherwise, or if
     * nothing is stored, it returns null.
     */
    public Itinerary getAlertItinerary(String itineraryId) {
        Itinerary itinerary = FileUtils.loadObject(context, "alertItinerary", Itinerary.class, null);
        return (itinerary != null && itinerary.getItineraryId().equals(itineraryId)) ? itinerary : null;
    }

    /**
     * Adds pricing to the list and returns it; a null list is passed through unchanged.
     */
    private List<Itinerary> addLowestPrices(List<Itinerary> itineraries, PassengerClassFilters ticketsRequest) {
        if (itineraries != null) {
            ticketManager.addLowestPricesInfo(itineraries, ticketsRequest);
        }
        return itineraries;
    }
}
