/*
 * One watched stop of an alert, either the alighting stop or an earlier warning stop, serialized
 * inside the saved alert with its geofence id and whether its notification was shown.
 */
package com.sydera.logic.alerts;

import android.content.Context;

import com.sydera.R;
import com.sydera.model.common.GeoCode;

import java.io.Serializable;
import java.util.UUID;

public class AlertStop implements Serializable {
    /**
     * Generated once per object and restored from the stream on deserialization, so a reloaded
     * stop keeps the id its geofence was set up with.
     */
    private final String geofenceId = UUID.randomUUID().toString();

    private final String stopName;
    private final GeoCode geoCode;
    private final boolean alightStop;
    /**
     * Set by GeofenceService after notifying, so a reloaded alert does not notify twice.
     */
    private boolean shownAlert = false;
    private AlertStop warningStop;

    public void setShownAlert(boolean shownAlert) {
        this.shownAlert = shownAlert;
    }

    public void setWarningStop(AlertStop warningStop) {
        this.warningStop = warningStop;
    }

    public String getStopName() {
        return stopName;
    }

    public GeoCode getGeoCode() {
        return geoCode;
    }

    public AlertStop(String stopName, GeoCode geoCode, boolean alightStop) {
        this.stopName = stopName;
        this.geoCode = geoCode;
        this.alightStop = alightStop;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public boolean isAlightStop() {
        return alightStop;
    }

    public AlertStop getWarningStop() {
        return warningStop;
    }

    public boolean isShownAlert() {
        return shownAlert;
    }

    public String alertTitle(Context context) {
        if (alightStop)
            return context.getString(R.string.alight_now);
        else
            return context.getString(R.string.alight_in_3_stops, 3);
    }

    public String alertText() {
        return stopName;
    }

}
