/*
 * Keeps one process-wide SCLocationManager and wires its dependencies before it is used. The first
 * getInstance call builds it from the application context and runs startLocationUpdates. That
 * method fills the inherited fields from system services and other singletons and calls attach()
 * only at the end. Later calls return the same instance, whatever context they pass.
 */
package com.sydera.logic.location;

import android.content.Context;
import android.location.LocationManager;

import com.sydera.logic.SCServiceFactory_;
import com.sydera.logic.network.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SCLocationManager_
    extends SCLocationManager
{

    private static SCLocationManager_ instance_;
    private Context context_;

    private SCLocationManager_(Context context) {
        context_ = context;
    }

    public static SCLocationManager_ getInstance(Context context) {
        if (instance_ == null) {
            // The active notifier is set aside while the instance is built and put back
            // afterwards, so the caller's notifier is unchanged when this returns.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context means this static instance does not hold the
            // passed-in activity or service reachable.
            instance_ = new SCLocationManager_(context.getApplicationContext());
            instance_.startLocationUpdates();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void startLocationUpdates() {
        locationManager = ((LocationManager) context_.getSystemService(Context.LOCATION_SERVICE));
        serviceFactory = SCServiceFactory_.getInstance(context_);
        myLocationManager = MyLocationManager_.getInstance(context_);
        networkManager = NetworkManager_.getInstance(context_);
        context = context_;
        // attach() runs only after every inherited field above has been assigned.
        attach();
    }

}
