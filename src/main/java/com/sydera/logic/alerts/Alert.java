/*
 * Contract shared by StopAlert and ItineraryAlert, so AlertManager and GeofenceService can handle
 * either kind of saved alert.
 */
package com.sydera.logic.alerts;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface Alert {

    String getDescription(Context context);

    AlertStop getStopByGeofenceId(String id);

    boolean allHandled();

    List<AlertStop> getAllUnhandledStops();

    Intent intentForAlertClick(Context context);
}
