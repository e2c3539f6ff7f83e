/*
 * Static methods for Dagger that set the locationLiveData and secureUserInfoManager fields of a
 * JourneyPlannerFragment by plain assignment, with no null check and in either order.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.location.LocationLiveData;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class JourneyPlannerFragment_MembersInjector {
  public static void injectLocationData(JourneyPlannerFragment instance,
                                        LocationLiveData locationData) {
    instance.locationLiveData = locationData;
  }

  public static void injectSecureUserInfoManager(JourneyPlannerFragment instance,
                                                 SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }
}
