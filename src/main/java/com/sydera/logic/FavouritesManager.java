/*
 * Keeps the signed-in customer's favourites (home, work, journeys, routes and stops) in step
 * between the customer-account web service and three local tiers: an in-memory observable
 * property, the shared data cache, and secure user storage. Store and delete calls go to the
 * service, and each successful write is followed by a full re-fetch whose list replaces all three
 * tiers. The flat list is also split into per-tag display models kept under their own cache ids,
 * and these are rebuilt whenever the list is set and removed when it is cleared. A timestamp kept
 * in secure storage limits re-fetches to one per five minutes. All network calls run synchronously
 * on the calling thread.
 */
package com.sydera.logic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sydera.Constants;
import com.sydera.R;
import com.sydera.logic.network.NetworkManager;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.CustomerFavouritesQuery;
import com.sydera.model.customeraccount.CustomerFavouritesResponse;
import com.sydera.model.customeraccount.DeleteCustomerFavouriteQuery;
import com.sydera.model.customeraccount.ErrorInfo;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.StoreCustomerFavouriteQuery;
import com.sydera.model.customeraccount.favourite.FavouriteData;
import com.sydera.model.customeraccount.favourite.FavouriteItemList;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.customeraccount.favourite.FavouriteLocation;
import com.sydera.model.customeraccount.favourite.FavouriteResponseItem;
import com.sydera.model.customeraccount.favourite.FavouriteRoutes;
import com.sydera.model.customeraccount.favourite.FavouriteStops;
import com.sydera.model.itinerary.Service;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.service.CustomerAccountService;
import com.sydera.utils.cache.CacheId;
import com.sydera.utils.cache.CacheableList;
import com.sydera.utils.cache.DataCache;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.busstop.detail.StopUIModel;
import com.sydera.views.home.favourites.FavouritesModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class FavouritesManager {
    private static final String LOG_TAG = FavouritesManager.class.getCanonicalName();

    /**
     * These package-visible dependencies are assigned by FavouritesManager_.init; the base class
     * never sets them itself, so it must be obtained through that subclass.
     */
    Context context;

    SCServiceFactory serviceFactory;

    SecureUserInfoManager secureUserInfoManager;

    CustomerAccountManager customerAccountManager;

    NetworkManager networkManager;

    DataCache dataCache;

    /**
     * Each manager draws six fresh ids from CacheId.next(): one for the raw list and one for each
     * of the five per-tag model lists.
     */
    private CacheId favouritesCacheId = CacheId.next();
    private CacheId homeCacheId = CacheId.next();
    private CacheId workCacheId = CacheId.next();
    private CacheId routesCacheId = CacheId.next();
    private CacheId journeysCacheId = CacheId.next();
    private CacheId stopsCacheId = CacheId.next();

    /**
     * First tier checked by getLocalFavouriteItemList; every store or load also pushes the new
     * list (or null) to its observers.
     */
    ObservableProperty<FavouriteItemList> favouritesProperty = new ObservableProperty<FavouriteItemList>();

    public ObservableProperty<FavouriteItemList> getListObservableProperty() {
        return favouritesProperty;
    }

    /**
     * Replaces a null service result with a response holding one error that has a null id and the
     * localized network-problem text; refreshFavourites depends on that null id to tell a network
     * failure from a server-reported error.
     */
    private CustomerFavouritesResponse ensureResponse(CustomerFavouritesResponse response) {
        if (response == null) {
            response = new CustomerFavouritesResponse();
            response.setCustomErrors(Collections.singletonList(new ErrorInfo(null, context.getString(R.string.error_network_problem))));
        }
        return response;
    }

    /**
     * Returns a non-null response for the current customer UUID; every caller here passes null as
     * the tag. A missing service or a failed call both come back as the network-problem response.
     */
    @NonNull
    private CustomerFavouritesResponse fetchFavourites(FavouriteTag tag) {
        CustomerFavouritesResponse response;
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        CustomerFavouritesQuery query = new CustomerFavouritesQuery(customerUUID, tag);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            Log.e(LOG_TAG, "getCustomerFavourites: serviceFactory.getCustomerAccountService() == null");
            return ensureResponse(null);
        }
        Call<CustomerFavouritesResponse> call = customerAccountService.getCustomerFavourites(query);
        response = networkManager.executeCall(call);
        return ensureResponse(response);
    }

    /**
     * Writes secure storage first, then the cache and the property, and only then rebuilds the
     * models. The property must already hold the new list, because updateFavouriteModels2 reads it
     * back through getLocalFavouriteItemList. A null argument clears the cache entry, the property
     * and every per-tag model list.
     */
    public synchronized void storeFavourites(@Nullable FavouriteItemList favourites) {
        secureUserInfoManager.setFavourites(favourites);
        if (favourites != null) {
            dataCache.put(favouritesCacheId, favourites);
            favouritesProperty.set(favourites);
            updateFavouriteModels2();
        } else {
            dataCache.remove(favouritesCacheId);
            favouritesProperty.set(null);
            clearFavouriteModels();
        }
    }

    /**
     * True only when a local list exists and it holds fewer than 8 stops; with 8 stored, or with
     * no list loaded, it returns false.
     */
    public boolean canAddMoreStops() {
        FavouriteItemList favouriteItemList = getLocalFavouriteItemList();
        return favouriteItemList != null && favouriteItemList.getFavouriteData(FavouriteTag.stops).size() < 8;
    }

    /**
     * Checks memory, then the data cache, then secure storage, and returns null when all three are
     * empty. A cache hit is returned as it is and is not copied into the property.
     */
    public FavouriteItemList getLocalFavouriteItemList() {
        // first - try reading it from memory
        FavouriteItemList favourites = favouritesProperty.get();
        if (favourites != null) {
            Log.d(LOG_TAG, "getLocalFavouriteItemList from memory");
            return favourites;
        }
        // then - try reading it from cache
        favourites = (FavouriteItemList) dataCache.get(favouritesCacheId);
        if (favourites == null) {
            favourites = secureUserInfoManager.getFavourites();
            if (favourites != null) {
                // if not moved from the secureUserInfoManager place it into the cache
                favourites.normalize();
                Log.d(LOG_TAG, "getLocalFavouriteItemList from secureUserInfoManager storage");
                dataCache.put(favouritesCacheId, favourites);
                // The property is set before the models are rebuilt; the rebuild calls this method
                // again, and the memory hit then ends that call at once instead of recursing.
                favouritesProperty.set(favourites);
                updateFavouriteModels2();
            }
        } else {
            Log.d(LOG_TAG, "getLocalFavouriteItemList from cache");
        }
        return favourites;
    }

    /**
     * Sends a single store request; same null handling as fetchFavourites.
     */
    @NonNull
    private CustomerFavouritesResponse storeFavourite(StoreCustomerFavouriteQuery query) {
        CustomerFavouritesResponse response;

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            Log.e(LOG_TAG, "storeCustomerFavourite: serviceFactory.getCustomerAccountService() == null");
            return ensureResponse(null);
        }
        Call<CustomerFavouritesResponse> call = customerAccountService.storeCustomerFavourite(query);
        response = networkManager.executeCall(call);
        return ensureResponse(response);
    }

    /**
     * Refreshes only when the store call succeeded, but returns the store response, not the
     * refresh outcome.
     */
    @NonNull
    private CustomerFavouritesResponse storeFavouriteAndRefresh(StoreCustomerFavouriteQuery query) {
        CustomerFavouritesResponse response = storeFavourite(query);
        if (!response.hasErrors()) {
            refreshFavourites();
        }
        return response;
    }

    /**
     * Deletes every stored favourite that getRepeatingFavouriteIds pairs with the given id, then
     * refreshes once whatever the outcome. If no ids are returned, lastResponse stays null and the
     * network-problem response comes back as well.
     */
    @NonNull
    public CustomerFavouritesResponse deleteRepeatingFavourites(String itemFavouriteId) {
        CustomerFavouritesResponse lastResponse = null;

        // The ids are read from secure storage, not from the in-memory property.
        FavouriteItemList favourites = secureUserInfoManager.getFavourites();
        if (favourites == null) return ensureResponse(null);

        List<String> favouriteIds = favourites.getRepeatingFavouriteIds(itemFavouriteId);
        int deletedCount = 0;
        // Each id is a separate synchronous call; a failing call does not stop the loop, it is
        // just left out of deletedCount.
        for (String favouriteId : favouriteIds) {
            lastResponse = deleteFavourite(favouriteId);
            if (!lastResponse.hasErrors()) {
                deletedCount++;
            }
        }
        Log.d(LOG_TAG, "deleted " + deletedCount + " of " + favourites.size());
        refreshFavourites();
        // a partial deletion is reported as a network problem
        return ensureResponse(deletedCount == favouriteIds.size() ? lastResponse : null);
    }

    /**
     * The home, work, stop and journey setters below all build a query for the current customer
     * and go through storeFavouriteAndRefresh.
     */
    public CustomerFavouritesResponse storeHomeLocation(SCLocation location) {
        StoreCustomerFavouriteQuery query = StoreCustomerFavouriteQuery.homeFavourite(secureUserInfoManager.getCustomerUUID(), location, true);
        return storeFavouriteAndRefresh(query);
    }

    public CustomerFavouritesResponse storeWorkLocation(SCLocation location) {
        StoreCustomerFavouriteQuery query = StoreCustomerFavouriteQuery.workFavourite(secureUserInfoManager.getCustomerUUID(), location, true);
        return storeFavouriteAndRefresh(query);
    }

    public CustomerFavouritesResponse storeStop(StopUIModel stop) {
        StoreCustomerFavouriteQuery query = StoreCustomerFavouriteQuery.stopFavourite(secureUserInfoManager.getCustomerUUID(), stop, false);
        return storeFavouriteAndRefresh(query);
    }

    /**
     * When the store succeeds, the response returned is the one from the extra fetch below, so a
     * failure in that fetch is reported even though the route was saved.
     */
    public CustomerFavouritesResponse storeService(Service service) {
        StoreCustomerFavouriteQuery query = StoreCustomerFavouriteQuery.routeFavourite(secureUserInfoManager.getCustomerUUID(), service, false);
        CustomerFavouritesResponse response = storeFavouriteAndRefresh(query);
        if (!response.hasErrors()) {
            // A second full fetch after the refresh inside storeFavouriteAndRefresh; its list
            // replaces the stored favourites a second time.
            response = fetchFavourites(null);
            if (!response.hasErrors()) {
                storeFavourites(response.getFavourites());
            }
        }
        return ensureResponse(response);
    }

    public CustomerFavouritesResponse storeJourney(SCLocation fromLocation, SCLocation toLocation, PassengerClassFilters ticketsRequest, boolean isLeavingAtTime) {
        StoreCustomerFavouriteQuery query = StoreCustomerFavouriteQuery.journeyFavourite(secureUserInfoManager.getCustomerUUID(), false, fromLocation, toLocation, ticketsRequest, isLeavingAtTime);
        return storeFavouriteAndRefresh(query);
    }

    /**
     * Sends one delete request for the current customer; a missing service or a failed call
     * returns the network-problem response.
     */
    @NonNull
    private CustomerFavouritesResponse deleteFavourite(String favouriteId) {
        CustomerFavouritesResponse response;
        String customerUUID = secureUserInfoManager.getCustomerUUID();
        DeleteCustomerFavouriteQuery query = new DeleteCustomerFavouriteQuery(customerUUID, favouriteId);

        CustomerAccountService customerAccountService = serviceFactory.getCustomerAccountService();
        if (customerAccountService == null) {
            Log.e(LOG_TAG, "deleteCustomerFavourite: serviceFactory.getCustomerAccountService() == null");
            return ensureResponse(null);
        }
        Call<CustomerFavouritesResponse> call = customerAccountService.deleteCustomerFavourite(query);
        response = networkManager.executeCall(call);
        return ensureResponse(response);
    }

    /**
     * Blocks on the network when a refresh is due; FavouritesManager_ overrides this to run it on
     * a background thread. The listener gets the local list even if the refresh failed, and that
     * list may be null.
     */
    public void loadFavourites(OnFavouriteListReceivedListener listener) {
        if (isRefreshRequired()) {
            // Stamping before the refresh means a second caller arriving while this refresh runs
            // sees no refresh due.
            secureUserInfoManager.setFavouritesTimestamp(System.currentTimeMillis());
            refreshFavourites();
        }
        FavouriteItemList favouriteItemList = getLocalFavouriteItemList();
        if (listener != null) listener.onFavouriteListReceived(favouriteItemList);
        favouritesProperty.set(favouriteItemList);
    }

    /**
     * Nothing runs until subscription, so the refresh happens on whatever scheduler the subscriber
     * chooses; the map step then republishes the result through the property.
     */
    public Observable<FavouriteItemList> getFavouritesObservable() {
        return Observable.fromCallable(() -> {
            if (isRefreshRequired()) {
                secureUserInfoManager.setFavouritesTimestamp(System.currentTimeMillis());
                refreshFavourites();
            }
            return getLocalFavouriteItemList();
        })
                .map(favouriteItemList -> {
                    favouritesProperty.set(favouriteItemList);
                    return favouriteItemList;
                });
    }

    /**
     * The timestamp is always set after the fetch, so a failure with a server-supplied error id
     * still holds off the next refresh for five minutes.
     */
    public synchronized void refreshFavourites() {
        CustomerFavouritesResponse response = fetchFavourites(null);
        secureUserInfoManager.setFavouritesTimestamp(System.currentTimeMillis());
        if (!response.hasErrors()) {
            storeFavourites(response.getFavourites());
            Log.d(LOG_TAG, "update favourites OK " + (response.getFavourites() != null ? response.getFavourites().size() : "null"));
        } else {
            // A null error id marks the network-problem response from ensureResponse; zeroing the
            // timestamp makes the next load retry at once.
            if (response.getError().getId() == null) {
                resetFavouritesTimestamp();
            }
            Log.d(LOG_TAG, "update favourites error " + (response.getError() != null ? response.getError().getDescription() : "null"));
        }
    }

    /**
     * With the timestamp at 0, isRefreshRequired is true on the next call for any logged-in user.
     */
    public void resetFavouritesTimestamp() {
        secureUserInfoManager.setFavouritesTimestamp(0);
    }

    /**
     * Normalizes the list, then sorts its items by tag into five lists of display models, casting
     * each item's data to the type that its tag implies. Items with null data, or with any other
     * tag, are skipped.
     */
    private void updateFavouriteModels2() {
        Log.d(LOG_TAG, "updateFavouriteModels()");
        // Normally a memory hit, since both callers set the property first.
        FavouriteItemList favourites = getLocalFavouriteItemList();
        List<FavouritesModel> favouriteJourneys = new CacheableList<>();
        List<FavouritesModel> favouriteServices = new CacheableList<>();
        List<FavouritesModel> favouriteStops = new CacheableList<>();
        List<FavouritesModel> favouriteHomeLocations = new CacheableList<>();
        List<FavouritesModel> favouriteWorkLocations = new CacheableList<>();
        if (favourites != null) {
            favourites.normalize();
            for (FavouriteResponseItem item : favourites) {
                FavouriteData data = item.getFavouriteData();
                if (data == null) continue;
                if (item.getFavouriteTag() == FavouriteTag.home) {
                    favouriteHomeLocations.add(FavouritesModel.createFromLocation(context, (FavouriteLocation) data, FavouriteTag.home));
                } else if (item.getFavouriteTag() == FavouriteTag.work) {
                    favouriteWorkLocations.add(FavouritesModel.createFromLocation(context, (FavouriteLocation) data, FavouriteTag.work));
                } else if (item.getFavouriteTag() == FavouriteTag.journeys) {
                    favouriteJourneys.add(FavouritesModel.fromJourney((FavouriteJourney) data));
                } else if (item.getFavouriteTag() == FavouriteTag.routes) {
                    favouriteServices.add(FavouritesModel.fromRoutes((FavouriteRoutes) data));
                } else if (item.getFavouriteTag() == FavouriteTag.stops) {
                    favouriteStops.add(FavouritesModel.fromStops((FavouriteStops) data));
                }
            }
        }
        // All five entries are written even when they are empty, so getFavouriteModels sees an
        // empty list rather than a missing one.
        dataCache.put(homeCacheId, favouriteHomeLocations);
        dataCache.put(workCacheId, favouriteWorkLocations);
        dataCache.put(journeysCacheId, favouriteJourneys);
        dataCache.put(routesCacheId, favouriteServices);
        dataCache.put(stopsCacheId, favouriteStops);
    }

    private void clearFavouriteModels() {
        dataCache.remove(homeCacheId);
        dataCache.remove(workCacheId);
        dataCache.remove(journeysCacheId);
        dataCache.remove(routesCacheId);
        dataCache.remove(stopsCacheId);
    }

    /**
     * Looks up the cached model list for the tag. A tag outside the five, or a list not yet built,
     * gives a new empty ArrayList; otherwise the result is an unmodifiable view of the cached
     * list.
     */
    @NonNull
    public List<FavouritesModel> getFavouriteModels(@NonNull FavouriteTag tag) {
        List<FavouritesModel> list = null;
        if (tag == FavouriteTag.home) {
            list = (List<FavouritesModel>) dataCache.get(homeCacheId);
        } else if (tag == FavouriteTag.work) {
            list = (List<FavouritesModel>) dataCache.get(workCacheId);
        } else if (tag == FavouriteTag.journeys) {
            list = (List<FavouritesModel>) dataCache.get(journeysCacheId);
        } else if (tag == FavouriteTag.routes) {
            list = (List<FavouritesModel>) dataCache.get(routesCacheId);
        } else if (tag == FavouriteTag.stops) {
            list = (List<FavouritesModel>) dataCache.get(stopsCacheId);
        }
        return list == null ? new ArrayList<>() : Collections.unmodifiableList(list);
    }

    /**
     * Rests on the cached models, so it stays false until a list has been stored or loaded.
     */
    public boolean hasFavourites(FavouriteTag tag) {
        return getFavouriteModels(tag).size() > 0;
    }

    /**
     * Needs a logged-in customer and a timestamp more than five minutes old; for example, a
     * timestamp taken at 10:00 requires a refresh only after 10:05.
     */
    public boolean isRefreshRequired() {
        return customerAccountManager.isLoggedIn() &&
                System.currentTimeMillis() > secureUserInfoManager.getFavouritesTimestamp() + Constants.fiveMinutesMillis;
    }

    /**
     * Called once per loadFavourites, on the thread that ran it, with the local list, which may be
     * null.
     */
    public interface OnFavouriteListReceivedListener {
        void onFavouriteListReceived(FavouriteItemList items);
    }
}
