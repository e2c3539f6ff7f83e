/*
 * Offers five static setters, each writing one dependency field of the bus-stop fragment. There is
 * no instance, provider or injectMembers method here, so nothing in this class decides when or in
 * what order the setters run.
 */
package com.brivivel.sydera.views.busstop;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase;

import dagger.MembersInjector;

public final class BusesAndStopsMainFragment_MembersInjector {

  public static void injectFavouritesManager(BusesAndStopsMainFragment instance,
      FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  public static void injectFeatureFlagManager(BusesAndStopsMainFragment instance,
      FeatureFlagManager featureFlagManager) {
      instance.featureFlagManager = featureFlagManager;
  }

  public static void injectGetNearbyBusStopUseCase(BusesAndStopsMainFragment instance,
      GetNearbyBusStopUseCase nearbyBusStopUseCase) {
    // The parameter nearbyBusStopUseCase goes into the getNearbyBusStopUseCase field.
    instance.getNearbyBusStopUseCase = nearbyBusStopUseCase;
  }

  public static void injectMyLocationManager(BusesAndStopsMainFragment instance,
      MyLocationManager myLocationManager) {
    instance.myLocationManager = myLocationManager;
  }

  public static void injectSecureUserInfoManager(BusesAndStopsMainFragment instance,
      SecureUserInfoManager userInfoManager) {
      // userInfoManager goes into secureUserInfoManager; none of these setters checks for null.
      instance.secureUserInfoManager = userInfoManager;
  }
}
