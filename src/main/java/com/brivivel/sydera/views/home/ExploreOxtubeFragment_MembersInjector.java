/*
 * Static setters that give ExploreOxtubeFragment its six dependencies: favourites, location,
 * rating, secure user info and UI preference services. Each assigns one field directly, with no
 * null check and no reads of other fields, so callers may run them in any order.
 */
package com.brivivel.sydera.views.home;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.MembersInjector;

public final class ExploreOxtubeFragment_MembersInjector {
    /**
     * These six setters match the ExploreFragment injector's non-Geocoder setters field for field;
     * there is no Geocoder setter here.
     */
    public static void injectFavouritesManager(ExploreOxtubeFragment exploreOxtubeFragment, FavouritesManager favouritesManager) {
        exploreOxtubeFragment.favouritesManager = favouritesManager;
    }

    public static void injectLocationLiveData(ExploreOxtubeFragment exploreOxtubeFragment, LocationLiveData locationLiveData) {
        exploreOxtubeFragment.locationLiveData = locationLiveData;
    }

    public static void injectMyLocationManager(ExploreOxtubeFragment exploreOxtubeFragment, MyLocationManager myLocationManager) {
        exploreOxtubeFragment.myLocationManager = myLocationManager;
    }

    public static void injectRatingManager(ExploreOxtubeFragment exploreOxtubeFragment, RatingManager ratingManager) {
        exploreOxtubeFragment.ratingManager = ratingManager;
    }

    public static void injectSecureUserInfoManager(ExploreOxtubeFragment exploreOxtubeFragment, SecureUserInfoManager userInfoManager) {
        exploreOxtubeFragment.secureUserInfoManager = userInfoManager;
    }

    public static void injectUiPrefs(ExploreOxtubeFragment exploreOxtubeFragment, UIPrefs uiPrefs) {
        exploreOxtubeFragment.uiPrefs = uiPrefs;
    }
}
