/*
 * Lazily created singleton that assigns the manager's collaborators and loads the saved location
 * once, on first access.
 */
package com.sydera.logic.location;

import android.content.Context;

import com.sydera.logic.OperatorsManagerDB_;
import com.sydera.logic.SecureUserInfoManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyLocationManager_ extends MyLocationManager {
  private Context rootContext;
  private static MyLocationManager_ instance;

  private MyLocationManager_(Context context) {
    rootContext = context;
  }

  public static MyLocationManager_ getInstance(Context context) {
    if (instance == null) {
      // The current view-change notifier is cleared during construction and restored afterwards,
      // so the global notifier is unchanged once getInstance returns.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is kept, so the long-lived singleton does not hold the caller's
      // context.
      instance = new MyLocationManager_(context.getApplicationContext());
      instance.injectDependencies();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void injectDependencies() {
    cityResolver = GoogleGeocodeCityResolver_.create(rootContext);
    secureUserInfoManager = SecureUserInfoManager_.getInstance(rootContext);
    operatorsManagerDb = OperatorsManagerDB_.getInstance(rootContext);
    // context must be set before loadSavedLocation, which reads the saved file through it.
    context = rootContext;
    loadSavedLocation();
  }

}
