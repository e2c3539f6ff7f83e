/*
 * Static setters that assign one dependency each straight into a field of a given
 * JourneyResultListFragment: the rating manager, the secure user info manager, the location live
 * data and the planner cache. injectLocationData writes the field locationLiveData. Each call
 * touches only its own field and returns nothing, and any field not set keeps its previous value.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.location.LocationLiveData;

import dagger.MembersInjector;

public final class JourneyResultListFragment_MembersInjector {


  public static void injectRatingManager(JourneyResultListFragment instance,
      RatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }


  public static void injectSecureUserInfoManager(JourneyResultListFragment instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }


  public static void injectLocationData(JourneyResultListFragment instance,
      LocationLiveData locationData) {
    instance.locationLiveData = locationData;
  }


  public static void injectPlannerCache(JourneyResultListFragment instance,
      PlannerCache plannerCache) {
    instance.plannerCache = plannerCache;
  }
}
