/*
 * Screen updates that BusRouteTimelinePresenter drives through whenViewBound, carrying location
 * and selection flags and the stop index and distance from its view state.
 */
package com.sydera.views.busstop.busroute.timeline;

import android.location.Location;
import android.support.annotation.NonNull;

import com.sydera.views.busstop.busroute.BusRouteUIModel;

public interface BusRouteTimelineView {
    /**
     * stopIndex and distance are the values the presenter stored in its view state, and location
     * is the user's location at the time of the call.
     */
    void showStopDistance(int stopIndex, double distance, Location location);

    void showRoute(@NonNull BusRouteUIModel routeModel);

    void setLocationEnabled(boolean enabled);

    void showSelectionState(boolean locationEnabled, boolean stopSelected);

    void clearSelection();

    void showNotNearRoute();

    void setRouteLoading(boolean loading);
}
