/*
 * Provides the single GeofenceController, created with the application context on the first
 * getInstance, which also runs connect so the client is built only once.
 */
package com.sydera.logic.alerts;

import android.content.Context;

import org.a.a.c.c;

public final class GeofenceController_ extends GeofenceController {
    private Context appContext;
    private static GeofenceController_ instance;

    private GeofenceController_(Context context) {
        appContext = context;
    }

    public static GeofenceController_ getInstance(Context context) {
        if (instance == null) {
            // The value from c.a(null) is restored after init, bracketing construction.
            c previousNotifier = c.a((c) null);
            instance = new GeofenceController_(context.getApplicationContext());
            instance.init();
            c.a(previousNotifier);
        }
        return instance;
    }

    private void init() {
        context = appContext;
        connect();
    }

}
