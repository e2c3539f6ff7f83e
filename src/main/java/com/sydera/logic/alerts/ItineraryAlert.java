/*
 * Alert for a whole itinerary, holding one StopAlert per alighting leg in order; each Alert method
 * delegates to those StopAlerts, and Lombok generates the builder and accessors AlertManager uses.
 */
package com.sydera.logic.alerts;

import android.content.Context;
import android.content.Intent;

import com.sydera.views.base.TabActivity_;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public final class ItineraryAlert implements Alert, Serializable {

    private final ArrayList<StopAlert> stopAlerts;

    private final String itineraryId;

    @Override
    public String getDescription(Context context) {
        // Describes the first leg not yet fully handled; returns an empty string once all are.
        for (StopAlert alert : stopAlerts) {
            if (!alert.allHandled()) {
                return alert.getDescription(context);
            }
        }

        return "";
    }

    @Override
    public AlertStop getStopByGeofenceId(String geofenceId) {
        // Returns the first leg's match, or null when no leg holds the id.
        for (StopAlert alert : stopAlerts) {
            AlertStop stop = alert.getStopByGeofenceId(geofenceId);

            if (stop != null) {
                return stop;
            }
        }

        return null;
    }

    @Override
    public boolean allHandled() {
        // The itinerary counts as handled once its last leg's StopAlert is, whatever the state of
        // earlier legs.
        return stopAlerts.get(stopAlerts.size() - 1).allHandled();
    }

    @Override
    public List<AlertStop> getAllUnhandledStops() {
        List<AlertStop> stops = new ArrayList<>();

        for (StopAlert stopAlert : stopAlerts) {
            if (!stopAlert.allHandled()) {
                stops.addAll(stopAlert.getAllUnhandledStops());
            }
        }

        return stops;
    }

    @Override
    public Intent intentForAlertClick(Context context) {
        // Opens TabActivity_ with the ItineraryIntentAction string and this itinerary's id.
        return TabActivity_.intent(context).a("ItineraryIntentAction").itineraryId(itineraryId).get();
    }

}
