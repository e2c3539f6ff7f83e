/*
 * Static setters that give ExploreFragment its seven dependencies: favourites, rating and location
 * services, secure user info, UI preferences and a Geocoder. Each call assigns one field directly,
 * with no null check, and none reads another field, so the calls can run in any order.
 */
package com.brivivel.sydera.views.home;

import android.location.Geocoder;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.MembersInjector;

public final class ExploreFragment_MembersInjector {
    public static void injectFavouritesManager(ExploreFragment exploreFragment, FavouritesManager favouritesManager) {
        exploreFragment.favouritesManager = favouritesManager;
    }

    /**
     * This is the only dependency here with an Android platform type, android.location.Geocoder.
     * The ExploreOxtubeFragment injector sets the other six dependencies but not this one.
     */
    public static void injectGeocoder(ExploreFragment exploreFragment, Geocoder geocoder) {
        exploreFragment.geocoder = geocoder;
    }

    public static void injectLocationLiveData(ExploreFragment exploreFragment, LocationLiveData locationLiveData) {
        exploreFragment.locationLiveData = locationLiveData;
    }

    public static void injectMyLocationManager(ExploreFragment exploreFragment, MyLocationManager myLocationManager) {
        exploreFragment.myLocationManager = myLocationManager;
    }

    public static void injectRatingManager(ExploreFragment exploreFragment, RatingManager ratingManager) {
        exploreFragment.ratingManager = ratingManager;
    }

    public static void injectSecureUserInfoManager(ExploreFragment exploreFragment, SecureUserInfoManager userInfoManager) {
        exploreFragment.secureUserInfoManager = userInfoManager;
    }

    public static void injectUiPrefs(ExploreFragment exploreFragment, UIPrefs uiPrefs) {
        exploreFragment.uiPrefs = uiPrefs;
    }
}
