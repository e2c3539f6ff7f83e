/*
 * Provides one shared LiveBusManager bound to the application context, created on the first
 * getInstance call and given its location manager.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.location.SCLocationManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveBusManager_ extends LiveBusManager {
    private static LiveBusManager_ instance;
    private Context appContext_;

    private LiveBusManager_(Context context) {
        appContext_ = context;
    }

    /**
     * The first call creates and wires the instance. Later calls return it and ignore their
     * context.
     */
    public static LiveBusManager_ getInstance(Context context) {
        if (instance == null) {
            // The view-change notifier is swapped for null during construction and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context keeps the long-lived instance from keeping an
            // activity alive.
            instance = new LiveBusManager_(context.getApplicationContext());
            instance.injectDependencies_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void injectDependencies_() {
        locationManager = SCLocationManager_.getInstance(appContext_);
    }
}
