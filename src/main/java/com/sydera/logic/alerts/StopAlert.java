/*
 * Immutable, serializable alert for a bus journey, with a required final stop and an optional
 * earlier warning stop. Lombok generates the getters, the builder and a package-level constructor.
 * Geofence lookup, handled state and the list of stops that still need geofences are all derived
 * from the two stops' geofence IDs and shown flags.
 */
package com.sydera.logic.alerts;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydera.R;
import com.sydera.views.base.TabActivity_;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Value
public class StopAlert implements Alert, Serializable {

    private static final long serialVersionUID = 0L;

    Integer finalStopNumber;

    String serviceId;

    String busName;

    @NonNull
    AlertStop finalStop;

    @Nullable
    AlertStop warningStop;

    @Override
    public String getDescription(Context context) {
        return context.getString(R.string.alert_for_bus_x_to_y, busName, finalStop.getStopName());
    }

    @Override
    public AlertStop getStopByGeofenceId(String geofenceId) {

        // The final stop is checked first, so if both stops share a geofence ID the final stop is
        // returned.
        if (geofenceId.equals(finalStop.getGeofenceId())) {
            return finalStop;
        }

        if (warningStop != null && geofenceId.equals(warningStop.getGeofenceId())) {
            return warningStop;
        }

        return null;
    }

    @Override
    public boolean allHandled() {
        // The alert counts as handled once the final stop has been shown; an unshown warning stop
        // does not keep it active.
        return finalStop.isShownAlert();
    }

    @Override
    public List<AlertStop> getAllUnhandledStops() {
        // The warning stop comes first when both are pending. With neither shown the result is
        // [warning, final], with only the warning shown it is [final], and once both are shown it
        // is empty.
        List<AlertStop> stops = new ArrayList<>();

        if (warningStop != null && !warningStop.isShownAlert()) {
            stops.add(warningStop);
        }

        if (!finalStop.isShownAlert()) {
            stops.add(finalStop);
        }

        return stops;
    }

    @Override
    public Intent intentForAlertClick(Context context) {
        // Opens the tab activity with the bus-route action and this alert's service ID.
        return TabActivity_.intent(context)
                .action("BusRouteAction")
                .serviceId(serviceId)
                .get();
    }
}
