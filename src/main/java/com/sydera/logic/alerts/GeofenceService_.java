/*
 * Concrete service targeted by the geofence PendingIntent; it fetches the singleton managers
 * before IntentService setup and routes the location observer registration through b_2.a.
 */
package com.sydera.logic.alerts;

import android.content.Context;

import com.sydera.logic.location.SCLocationManager_;
import com.sydera.views.notification.NotificationHelper_;

import org.a.a.a.f;
import org.a.a.b_2;

public final class GeofenceService_ extends GeofenceService {
    @Override
    public void onCreate() {
        // Dependencies are set before super.onCreate, so they exist before any intent is handled.
        initDependencies();
        super.onCreate();
    }


    private void initDependencies() {
        alertManager = AlertManager_.getInstance(this);
        locationManager = SCLocationManager_.getInstance(this);
        geofenceController = GeofenceController_.getInstance(this);
        notificationHelper = NotificationHelper_.getInstance(this);
    }

    public static class IntentBuilder_
            extends f<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, GeofenceService_.class);
        }

    }

    @Override
    void startLocationUpdates() {
        // The registration is wrapped in a Runnable passed to b_2.a with a zero delay rather than
        // being called directly.
        b_2.a("", new Runnable() {
            @Override
            public void run() {
                GeofenceService_.super.startLocationUpdates();
            }
        }, 0L);
    }

}
