/*
 * Injects four dependencies into a TutorialPresenter, with one static method per field. Each
 * method writes its argument straight into the field with no check, so the fields must not be
 * private and a null argument leaves its field null. The methods do not depend on one another, so
 * they can run in any order.
 */
package com.brivivel.sydera.views.tutorial;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;

public final class TutorialPresenter_MembersInjector {
  public static void injectSecureUserInfoManager(TutorialPresenter instance, SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectMyLocationManager(TutorialPresenter instance, MyLocationManager myLocationManager) {
    instance.myLocationManager = myLocationManager;
  }

  public static void injectLocationLiveData(TutorialPresenter instance, LocationLiveData locationLiveData) {
    instance.locationLiveData = locationLiveData;
  }

  public static void injectFeatureFlagManager(TutorialPresenter instance, FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
