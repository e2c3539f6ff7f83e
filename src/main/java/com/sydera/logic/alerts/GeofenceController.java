/*
 * Sets up and removes geofences for alert stops through a client that exists only when the
 * show_get_of_alert resource flag is true. The connected property tracks the client: a(Bundle)
 * sets it true and a(ConnectionResult) sets it false. Each public request runs at once when
 * connected; otherwise it calls apiClient.b() and adds a one-shot observer that reruns the same
 * request when connected turns true. setUpGeofences builds one geofence per AlertStop, keyed by
 * the stop's generated id, and passes it with a PendingIntent for GeofenceService_ to g.c.a.
 */
package com.sydera.logic.alerts;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.api.j;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.b;
import com.google.android.gms.location.g;
import com.sydera.Constants;
import com.sydera.R;
import com.sydera.utils.CLog;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableNonNullProperty;

import java.util.ArrayList;
import java.util.List;

public class GeofenceController implements e.b, e.c, j<Status> {

    private static final String TAG = GeofenceController.class.getCanonicalName();

    Context context;

    /**
     * Stays null when the resource flag is false, and every public method then returns without
     * doing anything.
     */
    e apiClient;

    /**
     * Starts false; the observers added while disconnected act on its change to true.
     */
    ObservableNonNullProperty<Boolean> connected = new ObservableNonNullProperty<>(false);

    void connect() {
        if (context.getResources().getBoolean(R.bool.show_get_of_alert)) {
            apiClient = new e.a_2(context, this, this)
                    .a((a_2) g.a)
                    .b();
        } else
            CLog.b(TAG, "Geofence diabled - Alert turned off");
    }

    private PendingIntent getGeofencePendingIntent() {
        Intent intent = new Intent(context, GeofenceService_.class);
        // Same target, request code 0 and FLAG_UPDATE_CURRENT each time, so the PendingIntent
        // passed for removal matches the one passed when adding.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void removeAllGeofences() {
        if (apiClient == null)
            return;
        if (connected.get()) {
            // Passes the shared PendingIntent rather than ids, covering every geofence added
            // through this controller; the result goes to a(Status).
            g.c.a(
                    apiClient,
                    getGeofencePendingIntent()
            ).a(this);
        } else {
            apiClient.b();
            connected.addObserver(new ObservableNonNullProperty.Observer<Boolean>() {
                @Override
                public void onChanged(ObservableNonNullProperty<Boolean> observable,
                                      @NonNull Boolean newValue) {
                    // A change to false is ignored; after the retry the observer removes itself so
                    // the request runs once.
                    if (newValue) {
                        removeAllGeofences();
                        connected.removeObserver(this);
                    }
                }
            }, new BaseObservableProperty.Option[0]);
        }
    }

    public void setUpGeofences(final List<AlertStop> stops) {
        if (apiClient == null)
            return;
        if (connected.get()) {
            List<b> geofenceList = new ArrayList<>(stops.size());
            for (AlertStop alertStop : stops) {
                // The stop's UUID is the geofence id, so a triggered geofence can be mapped back
                // with Alert.getStopByGeofenceId.
                geofenceList.add(new b.a_2()
                        .a(alertStop.getGeofenceId())
                        .a(1)
                        .a(Constants.oneDayMillis)
                        .a(alertStop.getGeoCode().getLatitude(),
                                alertStop.getGeoCode().getLongitude(), 2500)
                        .a());
            }

            GeofencingRequest.a_2 builder = new GeofencingRequest.a_2();
            builder.a(1);
            builder.a(geofenceList);
            GeofencingRequest geofencingRequest = builder.a();

            g.c.a(
                    apiClient,
                    geofencingRequest,
                    this.getGeofencePendingIntent()
            ).a(this);
            // Returns here so the deferred observer below is added only on the disconnected path.
            return;
        } else {
            apiClient.b();
        }

        // This observer is registered only when not yet connected, so the stops are set up once
        // on the first connection.
        connected.addObserver(new ObservableNonNullProperty.Observer<Boolean>() {
            @Override
            public void onChanged(ObservableNonNullProperty<Boolean> observable,
                                  @NonNull Boolean newValue) {
                if (newValue) {
                    setUpGeofences(stops);
                    connected.removeObserver(this);
                }
            }
        }, new BaseObservableProperty.Option[0]);
    }

    @Override
    public void a(@NonNull Status status) {
        // The status of add and remove requests is only logged; nothing is retried.
        CLog.e(TAG, String.format("Status: %s", status.toString()));
    }

    @Override
    public void a(@Nullable Bundle connectionHint) {
        // Releases every request queued by observers while the client was not connected.
        connected.set(true);
    }

    @Override
    public void a(int cause) {

    }

    @Override
    public void a(@NonNull ConnectionResult connectionResult) {
        CLog.c(TAG, String.format("Connection to Google API failed: %s", connectionResult.e()));
        // Queued observers stay registered, since they act only on a change to true.
        connected.set(false);
    }

    public void removeGeofences(final List<String> geofenceIds) {
        if (apiClient == null)
            return;
        if (connected.get()) {
            // Passes only the listed ids, leaving other geofences of the same alert in place.
            g.c.a(
                    apiClient, geofenceIds
            );
        } else {
            apiClient.b();
            connected.addObserver(new ObservableNonNullProperty.Observer<Boolean>() {
                @Override
                public void onChanged(ObservableNonNullProperty<Boolean> observable,
                                      @NonNull Boolean newValue) {
                    if (newValue) {
                        removeGeofences(geofenceIds);
                        connected.removeObserver(this);
                    }
                }
            }, new BaseObservableProperty.Option[0]);
        }
    }

}
