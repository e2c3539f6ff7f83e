/*
 * Supplies the lazily created single AlertManager, wiring its preferences, GeofenceController,
 * ItineraryManager and application context, and defines AlertPref_, the preferences store that
 * AlertManager reads and edits for the alert type code and id.
 */
package com.sydera.logic.alerts;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydera.logic.ItineraryManager_;

import org.a.a.b.d;
import org.a.a.b.e;
import org.a.a.b.f;
import org.a.a.b.i;
import org.a.a.b.j;
import org.a.a.b.k;
import org.a.a.c.c;

public final class AlertManager_ extends AlertManager {
    private Context appContext;
    private static AlertManager_ instance;

    private AlertManager_(Context context) {
        appContext = context;
    }

    public static AlertManager_ getInstance(Context context) {
        if (instance == null) {
            // The value returned by c.a(null) is kept and passed back to c.a after init, so
            // construction runs between the two calls.
            c previousNotifier = c.a((c) null);
            // Only the application context is kept, so the singleton does not hold on to the
            // caller's context.
            instance = new AlertManager_(context.getApplicationContext());
            instance.init();
            c.a(previousNotifier);
        }
        return instance;
    }

    private void init() {
        alertPref = new AlertPref_(appContext);
        geofenceController = GeofenceController_.getInstance(appContext);
        itineraryManager = ItineraryManager_.getInstance(appContext);
        context = appContext;
    }

    public final static class AlertPref_ extends i {

        public AlertPref_(Context context) {
            // Backed by the private SharedPreferences file named AlertPref (mode 0 is
            // Context.MODE_PRIVATE).
            super(context.getSharedPreferences("AlertPref", 0));
        }

        /**
         * Each call returns a new editor over the same SharedPreferences.
         */
        public AlertPref_.AlertPrefEditor_ edit() {
            return new AlertPref_.AlertPrefEditor_(getSharedPreferences());
        }

        public f getAlertType() {
            return a("alertType", -1);
        }

        public k getId() {
            return a("id", "");
        }

        public final static class AlertPrefEditor_
                extends d<AlertPrefEditor_> {

            AlertPrefEditor_(SharedPreferences sharedPreferences) {
                super(sharedPreferences);
            }

            public e<AlertPrefEditor_> alertType() {
                return a("alertType");
            }

            public j<AlertPrefEditor_> id() {
                return b("id");
            }

        }

    }

}
