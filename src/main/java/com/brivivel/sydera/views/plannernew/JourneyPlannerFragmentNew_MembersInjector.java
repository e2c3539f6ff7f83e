/*
 * Supplies a JourneyPlannerFragmentNew with four dependencies through static methods that each
 * assign one field directly. The methods share no state and need no particular order, and a
 * repeated call just overwrites the field. The uiPrefs field uses different casing from the
 * method's UIPrefs.
 */
package com.brivivel.sydera.views.plannernew;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.MembersInjector;

public final class JourneyPlannerFragmentNew_MembersInjector {
  public static void injectSecureUserInfoManager(JourneyPlannerFragmentNew instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectUIPrefs(JourneyPlannerFragmentNew instance, UIPrefs uIPrefs) {
    instance.uiPrefs = uIPrefs;
  }

  public static void injectBrivivelTagManager(JourneyPlannerFragmentNew instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }

  public static void injectLocationLiveData(JourneyPlannerFragmentNew instance,
      LocationLiveData locationLiveData) {
    instance.locationLiveData = locationLiveData;
  }
}
