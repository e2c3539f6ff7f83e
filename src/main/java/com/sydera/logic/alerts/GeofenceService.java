/*
 * Turns geofence events sent to GeofenceService_ into get-off notifications. On entry, the
 * matching AlertStop from AlertManager's current alert is queued in pendingStops and the service
 * starts observing location; each check notifies for queued stops closer than 200 metres plus the
 * fix accuracy. Notified stops are flagged as shown, their geofences removed and the alert saved,
 * which clears it entirely once every stop is handled. Location observing stops when the queue
 * empties or the service is destroyed.
 */
package com.sydera.logic.alerts;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.b;
import com.google.android.gms.location.d;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.model.common.GeoCode;
import com.sydera.utils.CLog;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.notification.NotificationHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GeofenceService extends IntentService implements ObservableProperty.Observer<Location> {

    private static final String TAG = GeofenceService.class.getCanonicalName();
    /**
     * AlertStop has no equals override, so duplicates collapse only for the same instance; the
     * cached current alert keeps instances stable between events.
     */
    private Set<AlertStop> pendingStops = new HashSet<>();

    public GeofenceService() {
        super("GEOFENCE_SERVICE");
    }

    AlertManager alertManager;

    SCLocationManager locationManager;

    GeofenceController geofenceController;

    NotificationHelper notificationHelper;

    @Override
    protected void onHandleIntent(Intent intent) {
        d geofencingEvent = d.a(intent);

        // Error events are only logged, with describeError mapping the code to a message.
        if (geofencingEvent.a()) {
            String errorMessage = describeError(geofencingEvent.b());
            CLog.c(TAG, errorMessage);
            return;
        }

        int geofenceTransition = geofencingEvent.c();

        // 1: entering a geofence
        if (geofenceTransition == 1) {
            List<b> triggeredGeofences = geofencingEvent.d();

            for (b geofence : triggeredGeofences) {
                // Looks the stop up by the UUID used as geofence id in
                // GeofenceController.setUpGeofences.
                AlertStop alertStop = alertManager.getCurrentAlert().getStopByGeofenceId(geofence.a());
                pendingStops.add(alertStop);

                // Runs for each triggered geofence; checking the manager's current location lets
                // an entry already in range notify without waiting for an update.
                startLocationUpdates();
                checkProximity(locationManager.getCurrentUserLocation());
            }
        }
    }

    void startLocationUpdates() {
        locationManager.addLocationObserver(this);
    }

    @Override
    public void onDestroy() {
        // An IntentService is destroyed after its queued intents are handled, so the observer is
        // removed here at the latest.
        locationManager.removeLocationObserver(this);
        super.onDestroy();
    }

    @Override
    public void onChanged(ObservableProperty<Location> observable,
                          Location newValue,
                          Location oldValue) {
        checkProximity(newValue);
    }

    private void checkProximity(Location newValue) {
        float accuracy = newValue.getAccuracy();

        Set<AlertStop> firedGeofence = new HashSet<>();
        Set<AlertStop> alreadyShown = new HashSet<>();
        for (AlertStop alertStop : pendingStops) {
            // Example: with 30 m accuracy a stop fires when closer than 230 m; stops already shown
            // are skipped and dropped below.
            if (SCLocationManager.distanceMetres(GeoCode.createNew(newValue), alertStop.getGeoCode()) < 200 + accuracy && !alertStop.isShownAlert()) {
                Alert currentAlert = alertManager.getCurrentAlert();
                notificationHelper.show(alertStop.alertTitle(getBaseContext()),
                        alertStop.alertText(),
                        currentAlert.intentForAlertClick(getBaseContext()));
                firedGeofence.add(alertStop);
            } else if (alertStop.isShownAlert()) {
                alreadyShown.add(alertStop);
            }
        }

        // Removed after the loop because pendingStops is being iterated above.
        pendingStops.removeAll(firedGeofence);
        pendingStops.removeAll(alreadyShown);

        if (pendingStops.size() == 0) {
            locationManager.removeLocationObserver(this);
        }

        // Only newly notified stops are flagged, unregistered and saved; already shown stops were
        // merely dropped.
        if (firedGeofence.size() > 0) {
            handleShownStops(firedGeofence);
        }
    }

    private void handleShownStops(Set<AlertStop> shownStops) {
        List<String> removedGeofenceIds = new ArrayList<>(shownStops.size());
        for (AlertStop alertStop : shownStops) {
            removedGeofenceIds.add(alertStop.getGeofenceId());
            alertStop.setShownAlert(true);
        }

        // Saving after flagging keeps shownAlert true in the file; if every stop is now handled,
        // saveCurrentAlert clears the whole alert instead.
        geofenceController.removeGeofences(removedGeofenceIds);
        alertManager.saveCurrentAlert();
    }

    private static String describeError(int errorCode) {
        switch (errorCode) {
            case 1000:
                return "Geofence not available";
            case 1001:
                return "Too many geofences";
            case 1002:
                return "Too many pending intents";
            default:
                return "Unknown geofence error";
        }
    }

}
