/*
 * Keeps the user's favourite journeys, routes, stops and home/work locations in a private
 * SharedPreferences file. Each list is stored as JSON of FavouriteResponseItem wrappers, whose
 * favouriteData field holds the item itself as a nested JSON string. Each list operation reads the
 * current list through loadFavourites, edits it in memory and writes the whole list back with
 * setFavouriteList, so no state is cached between calls. When a per-type key is empty, reads fall
 * back to a shared "favourites" list, which is why some loops check each item's tag. Home and work
 * are stored as single items under their own keys, and adds, saves and journey removal log
 * analytics events through the tag manager.
 */
package com.brivivel.sydera.logic;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.dagger.scopes.ApplicationContext;
import com.brivivel.sydera.dagger.scopes.ApplicationScope;
import com.brivivel.sydera.events.AskForReviewForFavouriteEvent;
import com.brivivel.sydera.model.common.SCLocation;
import com.brivivel.sydera.model.customeraccount.FavouriteTag;
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation;
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteResponseItem;
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes;
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteStops;
import com.brivivel.sydera.model.tickets.PassengerClassFilters;
import com.brivivel.sydera.utils.Utils;
import com.brivivel.sydera.views.busstop.detail.StopUIModel;
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@ApplicationScope
public class FavouritesManager {
    private final SharedPreferences preferences;

    /**
     * Dates are written as their epoch-millisecond count and read back with getAsLong, e.g. a Date
     * 1500 ms after the epoch becomes the JSON number 1500. A null Date maps to a null element.
     */
    private final JsonSerializer dateSerializer = (JsonSerializer<Date>) (src, typeOfSrc, context) -> src == null ? null : new JsonPrimitive(src.getTime());
    private final JsonDeserializer dateDeserializer = (JsonDeserializer<Date>) (json, typeOfT, context) -> json == null ? null : new Date(json.getAsLong());
    /**
     * Both adapters are registered for Date, so writes use the serializer and reads use the
     * deserializer. Every toJson and fromJson call in this class goes through this instance.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, dateSerializer)
            .registerTypeAdapter(Date.class, dateDeserializer)
            .create();

    private final BrivivelTagManager tagManager;

    public FavouritesManager(@ApplicationContext Context context, BrivivelTagManager tagManager) {
        // All favourites keys live in this one preferences file, opened in private mode so only
        // this app can read it.
        this.preferences = context.getSharedPreferences("com.sydera.SCApplication_CustomerAccountPrefs", Context.MODE_PRIVATE);
        this.tagManager = tagManager;
    }


    private SharedPreferences getDeviceSettings() {
        return preferences;
    }

    /**
     * A null favourite is stored as an empty string, which is the same value getString returns for
     * an absent key, so later reads treat it as missing.
     */
    private void setFavourite(String tag, FavouriteResponseItem favourite) {
        if (favourite != null) {
            getDeviceSettings().edit().putString(tag, gson.toJson(favourite)).apply();
        } else {
            getDeviceSettings().edit().putString(tag, "").apply();
        }
    }

    /**
     * Overwrites the whole stored list. apply() writes to disk asynchronously, but the in-memory
     * preferences see the new value at once, so an immediate reload observes it.
     */
    private void setFavouriteList(String tag, List<FavouriteResponseItem> list) {
        getDeviceSettings().edit().putString(tag, gson.toJson(list)).apply();
    }

    /**
     * Returns a newly parsed mutable list on each call, so callers can add or remove items before
     * writing it back. With no data under either key it returns an empty ArrayList.
     */
    private List<FavouriteResponseItem> loadFavourites(String tag) {
        String favouriteJson = getDeviceSettings().getString(tag, "");

        // fall back to the shared "favourites" key
        if (Utils.isNullOrEmptyString(favouriteJson)) {
            favouriteJson = getDeviceSettings().getString("favourites", "");
        }

        if (!Utils.isNullOrEmptyString(favouriteJson)) {
            Type expectedResourceType = new TypeToken<List<FavouriteResponseItem>>() {
            }.getType();

            return gson.fromJson(favouriteJson, expectedResourceType);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Rejects a journey whose origin and destination are both similar to those of an already
     * stored journey, returning false without writing. Otherwise it wraps the journey in a new
     * item with a random UUID and alerts off, and appends it. The fav_added event is logged even
     * when the journey turns out to be a duplicate.
     */
    public boolean addJourney(FavouriteJourney journey) {

        tagManager.logEvent("fav_added");

        List<FavouriteResponseItem> journeys = loadFavourites("favourite_journeys");

        // Only items tagged as journeys are parsed as journeys; other entries in the list are
        // skipped.
        if (journeys.size() > 0) {
            for (FavouriteResponseItem journeyItem : journeys) {
                if (journeyItem.getFavouriteTag() != FavouriteTag.journeys) {
                    continue;
                }
                FavouriteJourney fav = gson.fromJson(journeyItem.getFavouriteData(), FavouriteJourney.class);
                if (fav.getOriginLocation().similar(journey.getOriginLocation()) && fav.getDestinationLocation().similar(journey.getDestinationLocation())) {
                    return false;
                }
            }
        }

        FavouriteResponseItem item = new FavouriteResponseItem();
        item.setFavouriteUuid(UUID.randomUUID().toString());
        item.setFavouriteTag(FavouriteTag.journeys);
        item.setSendAlerts(false);
        item.setFavouriteData(gson.toJson(journey));

        journeys.add(item);
        setFavouriteList("favourite_journeys", journeys);

        return true;
    }

    /**
     * Unlike addJourney, no duplicate check is made: each call appends a new item and returns
     * true. It also posts AskForReviewForFavouriteEvent on the application bus before storing.
     */
    public boolean addRoute(FavouriteRoutes route) {
        tagManager.logEvent("fav_added");
        SCApplication.getInstance().getBus().post(new AskForReviewForFavouriteEvent());

        List<FavouriteResponseItem> routes = loadFavourites("favourite_routes");

        FavouriteResponseItem item = new FavouriteResponseItem();
        item.setFavouriteUuid(UUID.randomUUID().toString());
        item.setFavouriteTag(FavouriteTag.routes);
        item.setSendAlerts(false);
        item.setFavouriteData(gson.toJson(route));

        routes.add(item);
        setFavouriteList("favourite_routes", routes);
        return true;
    }

    /**
     * Appends without a duplicate check and always returns true. Unlike addRoute, it posts no
     * review event.
     */
    public boolean addStop(FavouriteStops stop) {
        tagManager.logEvent("fav_added");

        List<FavouriteResponseItem> stops = loadFavourites("favourite_bus_stops");

        FavouriteResponseItem item = new FavouriteResponseItem();
        item.setFavouriteUuid(UUID.randomUUID().toString());
        item.setFavouriteTag(FavouriteTag.stops);
        item.setSendAlerts(false);
        item.setFavouriteData(gson.toJson(stop));

        stops.add(item);
        setFavouriteList("favourite_bus_stops", stops);

        return true;
    }

    public boolean removeJourney(FavouriteJourney journey) {
        tagManager.logEvent("fav_removed");

        List<FavouriteResponseItem> journeys = loadFavourites("favourite_journeys");
        if (journeys.size() > 0) {
            for (FavouriteResponseItem j : journeys) {
                if (j.getFavouriteTag() != FavouriteTag.journeys) {
                    continue;
                }
                FavouriteJourney fav = gson.fromJson(j.getFavouriteData(), FavouriteJourney.class);
                if (fav.getOriginLocation().similar(journey.getOriginLocation()) && fav.getDestinationLocation().similar(journey.getDestinationLocation())) {
                    // The return right after removing means the for-each iterator is never
                    // advanced after the change, so no ConcurrentModificationException arises.
                    // Only the first matching journey is removed.
                    journeys.remove(j);
                    setFavouriteList("favourite_journeys", journeys);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches with FavouriteRoutes.similar and removes only the first match. Unlike removeJourney,
     * it logs no event and parses every item without checking its tag.
     */
    public boolean removeRoute(FavouriteRoutes route) {
        List<FavouriteResponseItem> routes = loadFavourites("favourite_routes");
        if (routes.size() > 0) {
            for (FavouriteResponseItem r : routes) {
                FavouriteRoutes fav = gson.fromJson(r.getFavouriteData(), FavouriteRoutes.class);
                if (fav.similar(route)) {
                    routes.remove(r);
                    setFavouriteList("favourite_routes", routes);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same pattern as removeRoute, for stops. False means nothing matched and nothing was written.
     */
    public boolean removeStop(FavouriteStops stop) {
        List<FavouriteResponseItem> stops = loadFavourites("favourite_bus_stops");
        if (stops.size() > 0) {
            for (FavouriteResponseItem s : stops) {
                FavouriteStops fav = gson.fromJson(s.getFavouriteData(), FavouriteStops.class);
                if (fav.similar(stop)) {
                    stops.remove(s);
                    setFavouriteList("favourite_bus_stops", stops);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the full converted list just to test its size, so it costs as much as
     * getFavouritesByTag.
     */
    public boolean hasFavourites(FavouriteTag tag) {
        return getFavouritesByTag(tag).size() > 0;
    }

    /**
     * Returns FavouritesModel entries for journeys, routes or stops. It keeps only items whose
     * stored tag matches and whose data parses to non-null. Any other tag, such as home or work,
     * yields an empty list.
     */
    public List getFavouritesByTag(FavouriteTag tag) {
        List<FavouritesModel> favourites = new ArrayList<>();
        if (tag == FavouriteTag.journeys) {
            List<FavouriteResponseItem> journeys = loadFavourites("favourite_journeys");
            if (journeys.size() > 0) {
                for (FavouriteResponseItem item : journeys) {
                    if (item.getFavouriteTag().equals(FavouriteTag.journeys)) {
                        FavouriteJourney fav = gson.fromJson(item.getFavouriteData(), FavouriteJourney.class);
                        if (fav != null) {
                            favourites.add(FavouritesModel.fromFavouriteJourney(fav));
                        }
                    }
                }
            }
        } else if (tag == FavouriteTag.routes) {
            List<FavouriteResponseItem> routes = loadFavourites("favourite_routes");
            if (routes.size() > 0) {
                for (FavouriteResponseItem item : routes) {
                    if (item.getFavouriteTag().equals(FavouriteTag.routes)) {
                        FavouriteRoutes fav = gson.fromJson(item.getFavouriteData(), FavouriteRoutes.class);
                        if (fav != null) {
                            favourites.add(FavouritesModel.fromFavouriteRoutes(fav));
                        }
                    }
                }
            }
        } else if (tag == FavouriteTag.stops) {
            List<FavouriteResponseItem> stops = loadFavourites("favourite_bus_stops");
            if (stops.size() > 0) {
                for (FavouriteResponseItem item : stops) {
                    if (item.getFavouriteTag().equals(FavouriteTag.stops)) {
                        FavouriteStops fav = gson.fromJson(item.getFavouriteData(), FavouriteStops.class);
                        if (fav != null) {
                            favourites.add(FavouritesModel.fromFavouriteStops(fav));
                        }
                    }
                }
            }
        }
        return favourites;
    }

    /**
     * True as soon as one stored route is similar to the argument. The list is read and every
     * entry parsed again on each call.
     */
    public boolean containsRoute(FavouriteRoutes favouriteRoute) {
        List<FavouriteResponseItem> routes = loadFavourites("favourite_routes");
        if (routes.size() > 0) {
            for (FavouriteResponseItem item : routes) {
                FavouriteRoutes fav = gson.fromJson(item.getFavouriteData(), FavouriteRoutes.class);
                if (fav.similar(favouriteRoute)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean containsStop(FavouriteStops favouriteStop) {
        List<FavouriteResponseItem> stops = loadFavourites("favourite_bus_stops");
        if (stops.size() > 0) {
            for (FavouriteResponseItem item : stops) {
                FavouriteStops fav = gson.fromJson(item.getFavouriteData(), FavouriteStops.class);
                if (fav.similar(favouriteStop)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records the most recent search as a single journey item under its own key, outside the
     * favourites lists, so it never appears in getFavouritesByTag. A null origin or destination
     * leaves that side unset. Direction is fixed to leaving and passenger filters to the default.
     */
    public void setLastSearchedJourney(SCLocation origin, SCLocation destination) {
        FavouriteJourney journey = new FavouriteJourney();
        if (origin != null) {
            journey.setOriginLocation(origin);
        }
        if (destination != null) {
            journey.setDestinationLocation(destination);
        }
        journey.setLeaving(true);
        journey.setPassengerClassFilters(PassengerClassFilters.getDefault());

        FavouriteResponseItem item = new FavouriteResponseItem();
        item.setFavouriteUuid(UUID.randomUUID().toString());
        item.setFavouriteTag(FavouriteTag.journeys);
        item.setSendAlerts(false);
        item.setFavouriteData(gson.toJson(journey));

        getDeviceSettings().edit().putString("last_searched_journey", gson.toJson(item)).apply();
    }

    /**
     * Resolves a single home or work item. A non-empty value stored under tag is parsed directly.
     * Otherwise the shared list is searched for the first item tagged home when tag is
     * "favourite_home", or tagged work for any other tag. Returns null when neither yields a
     * match.
     */
    public FavouriteResponseItem getFavouriteItem(String tag) {
        String favString = getDeviceSettings().getString(tag, "");

        if (!Utils.isNullOrEmptyString(favString)) {

            // use existing favourites data
            return gson.fromJson(favString, FavouriteResponseItem.class);

        } else {
            // otherwise look for a home or work item in the stored favourites list

            List<FavouriteResponseItem> favList = loadFavourites(tag);

            // Because the value under tag was empty, loadFavourites(tag) here reads from the
            // shared "favourites" key, which is also where a cleared home or work entry is looked
            // for next.
            FavouriteTag checkTag = tag.equals("favourite_home") ? FavouriteTag.home : FavouriteTag.work;

            if (favList.size() > 0) {
                for (FavouriteResponseItem item : favList) {
                    if (item.getFavouriteTag().equals(checkTag)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unwraps the item's nested JSON into a FavouriteLocation, or returns null when
     * getFavouriteItem finds nothing.
     */
    public FavouriteLocation getFavouriteLocation(String tag) {

        FavouriteResponseItem item = getFavouriteItem(tag);

        if (item != null) {
            return gson.fromJson(item.getFavouriteData(), FavouriteLocation.class);
        }

        return null;
    }

    /**
     * An existing item, including one found in the shared list, keeps its UUID, tag and alert flag
     * and only gets new location data. Either way the item is then written under tag itself, so
     * later reads take the direct path. Any tag other than "favourite_home" is treated as work,
     * both for a new item's tag and for the logged event. Returns the stored location, not the
     * item.
     */
    public FavouriteLocation saveFavouriteLocation(SCLocation scLocation, String tag) {
        tagManager.logEvent("fav_shortcut_added_or_updated");
        FavouriteLocation location = FavouriteLocation.fromSCLocation(scLocation, null);

        FavouriteResponseItem item = getFavouriteItem(tag);

        if (item != null) {
            item.setFavouriteData(gson.toJson(location));
        } else {
            item = new FavouriteResponseItem();
            item.setFavouriteUuid(UUID.randomUUID().toString());
            if (tag.equals("favourite_home")) {
                item.setFavouriteTag(FavouriteTag.home);
            } else {
                item.setFavouriteTag(FavouriteTag.work);
            }
            item.setFavouriteData(gson.toJson(location));
            item.setSendAlerts(false);
        }

        setFavourite(tag, item);

        if (tag.equals("favourite_home")) {
            tagManager.logEvent("save_home");
        } else {
            tagManager.logEvent("save_work");
        }

        return location;
    }

    /**
     * Stores an empty string under tag and always returns true. A later getFavouriteItem on the
     * same tag then searches the shared list, so a matching entry there can still be returned.
     */
    public boolean clearFavourite(String tag) {
        setFavourite(tag, null);
        return true;
    }

    /**
     * Sets isFavorite on each stop in place and returns the same list. Each stop is converted with
     * FavouriteStops.fromBusStop and compared with every stored favourite, each parsed anew, so
     * the cost grows with stops times favourites.
     */
    public List markFavouriteStops(List<StopUIModel> stops) {

        List<FavouriteResponseItem> favs = loadFavourites("favourite_bus_stops");

        // With no stored favourites the loop is skipped, and existing isFavorite flags are left as
        // they were rather than reset to false.
        if (favs.size() > 0) {
            for (StopUIModel s : stops) {
                FavouriteStops fs = FavouriteStops.fromBusStop(s);
                boolean isFavorite = false;
                for (FavouriteResponseItem item : favs) {
                    FavouriteStops fav = gson.fromJson(item.getFavouriteData(), FavouriteStops.class);
                    if (fav.similar(fs)) {
                        isFavorite = true;
                        break;
                    }
                }
                s.isFavorite = isFavorite;
            }
        }

        return stops;
    }

}
