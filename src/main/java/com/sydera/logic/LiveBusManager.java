/*
 * Tracks the user's position along a bus route shown on screen and tells one observer which row
 * they are at and how far they are toward the next row. startTracking stores the route and
 * observer, registers for location changes and handles the current location at once. Each later
 * change arrives through onChanged and reruns the same computation on the stored route. The
 * computation writes a distance onto every row, picks the nearest stop from a sorted copy, then
 * uses the neighbouring stops to decide between two cases: the user is between the previous and
 * nearest stop, or between the nearest and next stop. findNearestStop runs the same neighbour test
 * on a timetable using the current location, without needing tracking.
 */
package com.sydera.logic;

import android.location.Location;
import android.support.annotation.Nullable;

import com.sydera.logic.location.SCLocationManager;
import com.sydera.model.common.GeoCode;
import com.sydera.model.servicetimetable.TimetableBusStop;
import com.sydera.model.servicetimetable.TimetableResult;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.busstop.busroute.BusRouteRowUIModel;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Live Bus manager
 */
public class LiveBusManager implements ObservableProperty.Observer<Location> {

    /**
     * Distance in metres from the nearest stop past which the user counts as off the route; 1600 m
     * from every stop gives onOutOfRange.
     */
    private static final float MAX_DISTANCE = 1500.0f;
    /**
     * In findNearestStop, a stop within 10 metres is returned directly, without the neighbour
     * test.
     */
    private static final float BUS_STOP_NEARNESS_THRESHOLD = 10.0f;

    /**
     * Package-visible so the singleton subclass can inject it; it must be set before
     * startTracking, stopTracking or findNearestStop is called.
     */
    SCLocationManager locationManager;
    /**
     * Cleared by stopTracking; every callback is skipped while it is null.
     */
    private LocationOnRouteObserver observer;
    /**
     * Route last passed to startTracking; onChanged recomputes against it, and it stays set after
     * stopTracking.
     */
    private BusRouteUIModel routeModel;

    /**
     * Interface to receive location updates
     */
    public interface LocationOnRouteObserver {
        /**
         * Position on route updated
         * @param rowOrdinal row number of current row
         * @param proportion proportion to next row (0 - 1)
         */
        void onPositionUpdated(int rowOrdinal, double proportion);

        /**
         * Out of range of the route
         */
        void onOutOfRange();
    }

    /**
     * Runs on each location change once registered.
     */
    @Override
    public void onChanged(ObservableProperty<Location> property, Location newValue, Location oldValue) {
        updateNearestRow(routeModel, newValue);
    }

    /** Start tracking user location
     *
     * @param routeModel Bus route model
     */
    public void startTracking(BusRouteUIModel routeModel, LocationOnRouteObserver observer) {
        // Both fields are assigned before registering, so a change delivered right after
        // registration finds them set.
        this.observer = observer;
        this.routeModel = routeModel;
        locationManager.addLocationObserver(this);
        // An immediate pass from the last known location gives the observer a position without
        // waiting for the next change; it is skipped while no location exists yet.
        Location loc = locationManager.getCurrentUserLocation();
        if (loc != null) {
            updateNearestRow(routeModel, loc);
        }
    }

    /**
     * Distance in metres from Location.distanceBetween, which writes it into the first slot of the
     * array. A missing end returns Integer.MAX_VALUE as a float, so a missing neighbour looks very
     * far away in the comparisons below.
     */
    private float distanceMetres(GeoCode stop1, GeoCode stop2) {
        if (stop1 == null || stop2 == null) {
            return Integer.MAX_VALUE;
        }
        float [] results = new float[1];
        Location.distanceBetween(stop1.getLatitude(), stop1.getLongitude(),
                stop2.getLatitude(), stop2.getLongitude(), results);
        return results[0];
    }

    /**
     * Empty routes are ignored. Neighbours are fetched by row ordinal from the original list, so
     * each row's ordinal is used as its list index.
     */
    private void updateNearestRow(BusRouteUIModel routeModel, Location newValue) {
        List<BusRouteRowUIModel> rows = routeModel.getRouteRows();
        int len = rows.size();
        if (len > 0) {
            GeoCode userLocation = GeoCode.createNew(newValue.getLatitude(), newValue.getLongitude());
            for (int i = 0; i < len; i++) {
                BusRouteRowUIModel row = rows.get(i);
                float distance = distanceMetres(userLocation, row.getStopGeoCode());
                // The distance is stored on the shared row model itself, so rows carry the latest
                // distance after each update.
                row.setDistanceFromUser(distance);
            }
            // Sorting a copy keeps the route order of rows for the neighbour lookups below.
            List<BusRouteRowUIModel> clone = new ArrayList<>(rows);
            // Distances within 0.01 m tie and fall back to row ordinal, so the earlier stop wins.
            // Otherwise the rounded difference gives the sign, e.g. 120.4 - 119.8 = 0.6 rounds to
            // 1. A difference below 0.5 rounds to 0 and compares equal.
            Collections.sort(clone, (lhs, rhs) -> {
                final float dist = lhs.getDistanceFromUser() - rhs.getDistanceFromUser();
                if (Math.abs(dist) < 0.01) {
                    return lhs.getRowOrdinal() - rhs.getRowOrdinal();
                } else {
                    return Math.round(dist);
                }
            });
            BusRouteRowUIModel nearest = clone.get(0);
            float nearestDistance = nearest.getDistanceFromUser();
            // Out of range: the observer is told, and no position is reported.
            if (nearestDistance > MAX_DISTANCE) {
                if (observer != null) {
                    observer.onOutOfRange();
                }
                return;
            }
            // prev and next are null at the ends of the route.
            BusRouteRowUIModel prev = nearest.getRowOrdinal() > 0 ? rows.get(nearest.getRowOrdinal() - 1) : null;
            BusRouteRowUIModel next = nearest.getRowOrdinal() < rows.size() - 1 ? rows.get(nearest.getRowOrdinal() + 1) : null;
            // Work out whether the user lies between the nearest stop and the next one,
            // or between the previous stop and the nearest one.
            float distBetweenStops1 = distanceMetres(nearest.getStopGeoCode(), prev != null ? prev.getStopGeoCode() : null);
            float distBetweenStops2 = distanceMetres(nearest.getStopGeoCode(), next != null ? next.getStopGeoCode() : null);
            // A missing neighbour counts as Integer.MAX_VALUE away, the same value distanceMetres
            // gives for a missing stop.
            float prevDistance = prev != null ? prev.getDistanceFromUser() : Integer.MAX_VALUE;
            float nextDistance = next != null ? next.getDistanceFromUser() : Integer.MAX_VALUE;
            // Example: stops A, B, C at 0, 100 and 200 m on a line, user at 70 m. Nearest is B at
            // 30 m, prevDistance is 70 and nextDistance is 130. 100 >= 70 and 100 <= 130 hold, so
            // the user is between A and B.
            boolean happyRelationship = distBetweenStops1 >= prevDistance && distBetweenStops2 <= nextDistance;
            // Example, user at 130 m: nearest is B at 30 m, prevDistance is 130 and nextDistance
            // is 70. 100 >= 130 fails, while 100 < 130 and 100 >= 70 hold, so the user is on the
            // way from B to C.
            boolean userClosestToCurrentStopOnItsWayToNext = !happyRelationship
                    && ((distBetweenStops1 < prevDistance && distBetweenStops2 >= nextDistance) || prevDistance > nextDistance);
            if (observer != null) {
                if (userClosestToCurrentStopOnItsWayToNext) {
                    // At the last stop there is no following segment, so the nearest row is
                    // reported with proportion 0.
                    if (next == null) {
                        observer.onPositionUpdated(nearest.getRowOrdinal(), 0);
                    } else {
                        // Share of the B-to-C segment covered, e.g. 30 / (30 + 70) = 0.3, reported
                        // on B's row.
                        double proportion = (double)nearestDistance / (double)(nearestDistance + nextDistance);
                        observer.onPositionUpdated(nearest.getRowOrdinal(), proportion);
                    }
                } else {
                    // At the first stop there is no earlier segment, so the nearest row is
                    // reported with proportion 0.
                    if (prev == null) {
                        observer.onPositionUpdated(nearest.getRowOrdinal(), 0);
                    } else {
                        // Share of the A-to-B segment covered, e.g. 70 / (70 + 30) = 0.7, reported
                        // on the previous row A.
                        double proportion = (double)prevDistance / (double)(prevDistance + nearestDistance);
                        observer.onPositionUpdated(prev.getRowOrdinal(), proportion);
                    }
                }
            }
        }
    }


    /**
     * Stop tracking user location
     */
    public void stopTracking() {
        // Unregisters first so no further onChanged arrives; the route model is kept.
        locationManager.removeLocationObserver(this);
        observer = null;
    }

    /**
     * Find nearest stop in the list
     * @param fullModel full timetable
     * @return TimetableBusStop of nearest stop on route
     */
    @Nullable public TimetableBusStop findNearestStop(TimetableResult fullModel) {
        // Uses the last known location. With none, userLocation is null, every distance becomes
        // Integer.MAX_VALUE, the nearest exceeds MAX_DISTANCE, and null is returned.
        Location userLoc = locationManager.getCurrentUserLocation();
        if (fullModel != null) {
            // Entries are read with keys 0 through size-1 and by ordinal plus or minus one, so
            // keys are expected to match row ordinals.
            Map<Integer, TimetableBusStop> stops = fullModel.getTimetableRows();
            int len = stops.size();
            if (len > 0) {
                GeoCode userLocation = userLoc == null ? null : GeoCode.createNew(userLoc.getLatitude(), userLoc.getLongitude());
                for (int i = 0; i < len; i++) {
                    TimetableBusStop row = stops.get(i);
                    float distance = distanceMetres(userLocation, row.getGeocode());
                    // Distances are written onto the timetable stops themselves, as in
                    // updateNearestRow.
                    row.setDistanceFromUser(distance);
                }
                List<TimetableBusStop> clone = new ArrayList<>(stops.values());
                Collections.sort(clone, new Comparator<TimetableBusStop>() {
                    @Override
                    public int compare(TimetableBusStop lhs, TimetableBusStop rhs) {
                        // The difference is truncated toward zero, so stops less than 1 m apart
                        // compare equal, e.g. (int)(10.7 - 10.2) = 0.
                        return (int)(lhs.getDistanceFromUser() - rhs.getDistanceFromUser());
                    }
                });
                TimetableBusStop nearest = clone.get(0);
                float nearestDistance = nearest.getDistanceFromUser();
                if (nearestDistance > MAX_DISTANCE) {
                    return null;
                }
                // The user is effectively at this stop, so the neighbour test is not needed.
                if (nearestDistance <= BUS_STOP_NEARNESS_THRESHOLD) {
                    return nearest;
                }
                TimetableBusStop prev = nearest.getRowOrdinal() > 0 ? stops.get(nearest.getRowOrdinal() - 1) : null;
                TimetableBusStop next = nearest.getRowOrdinal() < stops.size() - 1 ? stops.get(nearest.getRowOrdinal() + 1) : null;
                // Work out whether the user lies between the nearest stop and the next one,
                // or between the previous stop and the nearest one.
                float distBetweenStops1 = distanceMetres(nearest.getGeocode(), prev != null ? prev.getGeocode() : null);
                float distBetweenStops2 = distanceMetres(nearest.getGeocode(), next != null ? next.getGeocode() : null);
                float prevDistance = prev != null ? prev.getDistanceFromUser() : Integer.MAX_VALUE;
                float nextDistance = next != null ? next.getDistanceFromUser() : Integer.MAX_VALUE;
                boolean happyRelationship = distBetweenStops1 >= prevDistance && distBetweenStops2 <= nextDistance;
                boolean userClosestToCurrentStopOnItsWayToNext = !happyRelationship
                        && ((distBetweenStops1 < prevDistance && distBetweenStops2 >= nextDistance) || prevDistance > nextDistance);
                // With the stops from the examples above: a user at 130 m gets C, and a user at 70
                // m gets B. Unlike updateNearestRow, the nearest stop is returned when the user
                // lies before it.
                return userClosestToCurrentStopOnItsWayToNext && next != null ? next : nearest;
            }
        }
        return null;
    }
}
