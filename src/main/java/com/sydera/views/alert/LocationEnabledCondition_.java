/*
 * Builds a LocationEnabledCondition with its location manager already filled in from the singleton
 * for the given context.
 */
package com.sydera.views.alert;

import android.content.Context;

import com.sydera.logic.location.SCLocationManager_;

public final class LocationEnabledCondition_ extends LocationEnabledCondition {
    private Context context;


    private LocationEnabledCondition_(Context context) {
        this.context = context;
        initLocationManager();
    }

    /**
     * Each call returns a new condition, but every instance reads the same singleton's
     * location-enabled property.
     */
    public static LocationEnabledCondition_ create(Context context) {
        return new LocationEnabledCondition_(context);
    }

    private void initLocationManager() {
        locationManager = SCLocationManager_.getInstance(context);
    }

}
