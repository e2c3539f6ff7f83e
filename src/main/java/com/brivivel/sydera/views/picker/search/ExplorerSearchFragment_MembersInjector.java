/*
 * Static methods for Dagger that each write one dependency into a field of an
 * ExplorerSearchFragment. Each one is a plain assignment with no null check, so whatever is
 * passed, null included, ends up in the field. The methods are independent of one another, and
 * calling one again replaces the value it set before.
 */
package com.brivivel.sydera.views.picker.search;

import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ExplorerSearchFragment_MembersInjector {
  // The parameter locationData fills the field locationLiveData.
  public static void injectLocationLiveData(ExplorerSearchFragment instance,
                                        LocationLiveData locationData) {
    instance.locationLiveData = locationData;
  }

  public static void injectMyLocationManager(ExplorerSearchFragment instance,
                                             MyLocationManager myLocationManager) {
    instance.myLocationManager = myLocationManager;
  }

  public static void injectSearchHistoryManager(ExplorerSearchFragment instance,
                                                SearchHistoryManager searchHistoryManager) {
    instance.searchHistoryManager = searchHistoryManager;
  }

  public static void injectFavouritesManager(ExplorerSearchFragment instance,
                                             FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }
}
