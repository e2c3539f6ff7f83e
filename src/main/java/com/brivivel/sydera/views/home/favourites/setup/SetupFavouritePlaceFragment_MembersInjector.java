/*
 * Assigns the fragment's locationLiveData field directly from a static helper, so that field must
 * be visible within this package.
 */
package com.brivivel.sydera.views.home.favourites.setup;

import com.brivivel.sydera.logic.location.LocationLiveData;

import dagger.MembersInjector;

public final class SetupFavouritePlaceFragment_MembersInjector {
  public static void injectLocationLiveData(SetupFavouritePlaceFragment instance,
      LocationLiveData locationLiveData) {
    instance.locationLiveData = locationLiveData;
  }
}
