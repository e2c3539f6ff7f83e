/*
 * Creates the single BusServiceManager_ and assigns the collaborators BusServiceManager relies on.
 * The first getInstance call builds it from the application context and runs initialize. Every
 * later call returns that instance. Using BusServiceManager without this wiring would leave its
 * fields null.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.logic.location.MyLocationManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.cache.DataCache_;
import com.sydera.views.picker.daytimepicker.SystemTimeProvider_;

import org.a.a.c.c;

public final class BusServiceManager_ extends BusServiceManager {
    private Context context;

    private BusServiceManager_(Context context) {
        this.context = context;
    }

    /**
     * Contexts passed after the first call are ignored, because the stored instance is returned
     * unchanged.
     */
    public static BusServiceManager_ getInstance(Context context) {
        if (instance_ == null) {
            c scope = c.a((c) null);
            instance_ = new BusServiceManager_(context.getApplicationContext());
            instance_.initialize();
            c.a(scope);
        }
        return instance_;
    }

    private static BusServiceManager_ instance_;

    /**
     * Each collaborator is a shared instance from its own getInstance, except the time provider,
     * which is newly created here.
     */
    private void initialize() {
        serviceFactory = SCServiceFactory_.getInstance(context);
        locationManager = SCLocationManager_.getInstance(context);
        myLocationManager = MyLocationManager_.getInstance(context);
        liveBusManager = LiveBusManager_.getInstance(context);
        networkManager = NetworkManager_.getInstance(context);
        timeProvider = SystemTimeProvider_.create(context);
        dataCache = DataCache_.getInstance(context);
    }

}
