/*
 * Rebuilds geofences when a broadcast arrives: if the current alert still has stops whose alerts
 * were not shown, those stops are handed to the geofence controller again. Both collaborators are
 * null here and must be assigned before onReceive runs, as the generated subclass does.
 */
package com.sydera.logic.alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydera.utils.CLog;

import java.util.List;

public class RebootReceiver extends BroadcastReceiver {

    private static final String TAG = RebootReceiver.class.getCanonicalName();

    AlertManager alertManager;

    GeofenceController geofenceController;

    void logSystemReboot(Intent intent) {
        CLog.e(TAG, "Detected system reboot");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Alert alert = alertManager.getCurrentAlert();
        // With no current alert, or with every stop already handled, nothing is registered.
        if (alert != null && !alert.allHandled()) {
            List<AlertStop> unhandledStops = alert.getAllUnhandledStops();
            geofenceController.setUpGeofences(unhandledStops);
            CLog.e(TAG, String.format("Recreated geofences for %d stops", unhandledStops.size()));
        }
    }

}
