/*
 * Allows setting an alert only while the location manager reports location as enabled. When it
 * blocks, its message asks the user to turn location on, and its settings action opens the system
 * location settings screen.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.sydera.R;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.utils.framework.ObservableProperty;

public class LocationEnabledCondition implements SetAlertAllowedCondition  {
    /**
     * Must be set before getAllowed is called, or that call throws; LocationEnabledCondition_
     * assigns it in its constructor.
     */
    SCLocationManager locationManager;

    LocationEnabledCondition() {
    }

    @Override
    @NonNull
    public ObservableProperty<Boolean> getAllowed() {
        return locationManager.getLocationEnabled();
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.alert_to_see_bus_enable_location);
    }

    @Override
    public void openSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as
        // the application context.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
