/*
 * Static methods for Dagger that each write one dependency into a field of an
 * OldStyleSearchFragment. Each is a plain assignment with no null check, so a null argument leaves
 * its field null. The methods are independent and may be called in any order.
 */
package com.brivivel.sydera.views.picker.search.old;

import com.brivivel.sydera.logic.TisServiceManager;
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
public final class OldStyleSearchFragment_MembersInjector {
  // The method is named injectLocationData, but it writes the field locationLiveData.
  public static void injectLocationData(OldStyleSearchFragment instance,
                                        LocationLiveData locationData) {
    instance.locationLiveData = locationData;
  }

  public static void injectMyLocationManager(OldStyleSearchFragment instance,
                                             MyLocationManager myLocationManager) {
    instance.myLocationManager = myLocationManager;
  }

  public static void injectFavouritesManager(OldStyleSearchFragment instance,
                                             FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  public static void injectTisServiceManager(OldStyleSearchFragment instance,
                                             TisServiceManager tisServiceManager) {
    instance.tisServiceManager = tisServiceManager;
  }
}
