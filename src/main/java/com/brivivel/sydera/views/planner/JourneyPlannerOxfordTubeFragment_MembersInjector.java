/*
 * Static helpers that write a location source and a favourites manager straight into the
 * fragment's fields. The fields must be visible within this package, and each call simply
 * overwrites the field.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;

import dagger.MembersInjector;

public final class JourneyPlannerOxfordTubeFragment_MembersInjector {
    public static void injectLocationLiveData(JourneyPlannerOxfordTubeFragment instance, LocationLiveData locationLiveData) {
        instance.locationLiveData = locationLiveData;
    }

    public static void injectFavouritesManager(JourneyPlannerOxfordTubeFragment instance, FavouritesManager favouritesManager) {
        instance.favouritesManager = favouritesManager;
    }
}
