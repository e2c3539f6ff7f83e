/*
 * Keeps a single active get-off alert, either for one stop on a bus route or for every alighting
 * stop of an itinerary, in three places at once: a serialized object in the stop_alerts file, a
 * type code and id in AlertPref, and geofences handed to GeofenceController. Each set method first
 * calls clearAlert, then builds AlertStop entries, sets up their geofences, saves the object,
 * writes the preferences and finally sets currentAlertChanged. getCurrentAlert lazily reloads the
 * object from the file according to the type code, and saveCurrentAlert writes the cached object
 * back after GeofenceService marks stops as shown.
 */
package com.sydera.logic.alerts;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.logic.ItineraryManager;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.utils.FileUtils;
import com.sydera.utils.framework.ObservableNonNullProperty;
import com.sydera.views.busstop.busroute.BusRouteRowUIModel;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

import java.util.ArrayList;
import java.util.List;

public class AlertManager {

    /**
     * One internal file shared by both alert kinds; the AlertPref type code decides which class is
     * used to read it back.
     */
    private static final String STOP_ALERTS_FILE = "stop_alerts";

    AlertManager_.AlertPref_ alertPref;

    GeofenceController geofenceController;

    ItineraryManager itineraryManager;

    /**
     * Set to true after every create, save or clear so observers can react to a new or removed
     * alert.
     */
    private ObservableNonNullProperty<Boolean> currentAlertChanged = new ObservableNonNullProperty<>(false);

    Context context;

    /**
     * Cache for the loaded alert; clearAlert nulls it and the set methods leave it null, so the
     * next getCurrentAlert reads the freshly written file.
     */
    private Alert currentAlert;

    public ObservableNonNullProperty<Boolean> getCurrentAlertChanged() {
        return currentAlertChanged;
    }

    public Alert getCurrentAlert() {

        if (currentAlert != null) {
            return currentAlert;
        }
        // Type code 1 is written by setAlertForStopOnRoute and 2 by setAlertsForItinerary, so the
        // code picks the class to deserialize; any other code, such as the -1 written by
        // clearAlert, yields null.
        switch (alertPref.getAlertType().b()) {
            case 1:
                currentAlert = FileUtils.loadObject(context, STOP_ALERTS_FILE, StopAlert.class, null);
                break;
            case 2:
                currentAlert = FileUtils.loadObject(context, STOP_ALERTS_FILE, ItineraryAlert.class, null);
                break;
            default:
                currentAlert = null;
        }
        return currentAlert;
    }

    public void saveCurrentAlert() {
        // Uses the cached instance, whose AlertStop flags GeofenceService has just changed, so
        // those flags are what gets written.
        Alert currentAlert = getCurrentAlert();
        // Once every stop has been shown, the whole alert is torn down instead of saved: file,
        // preferences and geofences are removed.
        if (currentAlert.allHandled()) {
            clearAlert();
        } else {
            // The cast must match the class getCurrentAlert will use to read the file back for the
            // same type code.
            switch (alertPref.getAlertType().b()) {
                case 1:
                    FileUtils.saveObject(context, STOP_ALERTS_FILE, (StopAlert) currentAlert);
                    break;
                case 2:
                    FileUtils.saveObject(context, STOP_ALERTS_FILE, (ItineraryAlert) currentAlert);
                    break;
            }
            currentAlertChanged.set(true);
        }
    }

    public void setAlertForStopOnRoute(final int stopToAlert, int startingByStop, @NonNull final BusRouteUIModel timetable) {
        // Removes any previous alert and its geofences first, since only one alert is kept at a
        // time.
        clearAlert();

        BusRouteRowUIModel finalBusRouteStopDescription = timetable.getRouteRows().get(stopToAlert);
        if (finalBusRouteStopDescription == null) {
            throw new IllegalArgumentException(String.format("Can't find stop with number %d in a given timetable", stopToAlert));
        }

        List<AlertStop> stopsToWatch = new ArrayList<>();

        AlertStop finalStop = new AlertStop(finalBusRouteStopDescription.getName(), finalBusRouteStopDescription.getStopGeoCode(), true);
        stopsToWatch.add(finalStop);

        StopAlert.StopAlertBuilder stopAlertBuilder = StopAlert
                .builder()
                .setFinalStop(finalStop);
        stopAlertBuilder.setFinalStopNumber(stopToAlert);
        stopAlertBuilder.setBusName(timetable.getService().getServiceNumber());
        stopAlertBuilder.setServiceId(timetable.getService().getServiceId());

        // The warning stop sits three rows before the alighting row, matching the three-stop text
        // in AlertStop.alertTitle; e.g. stopToAlert 10 with startingByStop 5 gives row 7, while
        // stopToAlert 6 gives 3, which is before the boarding row, so no warning is added.
        int warningStopIndex = stopToAlert - 3;
        if (warningStopIndex >= startingByStop) {
            BusRouteRowUIModel warningBusRouteStopDescription = timetable.getRouteRows().get(warningStopIndex);
            BusRouteRowUIModel busRouteRowUIModelLeavingFrom = timetable.getRouteRows().get(stopToAlert);
            if (warningBusRouteStopDescription != null) {
                // The warning stop carries the alighting stop's name but the geocode of the
                // earlier row, so its notification names the stop to get off at while its geofence
                // sits three stops earlier.
                final AlertStop warningStop = new AlertStop(busRouteRowUIModelLeavingFrom.getName(), warningBusRouteStopDescription.getStopGeoCode(), false);
                stopAlertBuilder.setWarningStop(warningStop);
                stopsToWatch.add(warningStop);
            }
        }

        StopAlert stopAlert = stopAlertBuilder.build();
        // Geofences use each AlertStop's generated id, which is saved with the object just below,
        // so GeofenceService can later find the stop by that id.
        geofenceController.setUpGeofences(stopsToWatch);

        FileUtils.saveObject(context, STOP_ALERTS_FILE, stopAlert);
        // Type code 1 plus the service id mark a route alert; getCurrentAlert relies on this code
        // to read the file.
        alertPref.edit().alertType().a(1).id().a(timetable.getService().getServiceId()).c();

        currentAlertChanged.set(true);
    }

    public void clearAlert() {
        currentAlert = null;
        context.deleteFile(STOP_ALERTS_FILE);
        // Code -1 makes getCurrentAlert return null and the itinerary checks below return false.
        alertPref.edit().alertType().a(-1).id().a(null).c();
        geofenceController.removeAllGeofences();
        currentAlertChanged.set(true);
    }

    public void setAlertsForItinerary(Itinerary itinerary) {
        clearAlert();

        ArrayList<StopAlert> stopAlerts = new ArrayList<>();

        List<AlertStop> stopsToWatch = new ArrayList<>();

        List<ItineraryLeg.ItineraryLegEmbarkationPoint> busStops;
        ItineraryLeg.ItineraryLegEmbarkationPoint busStop;
        // One StopAlert per leg that has an alighting point, in itinerary order; ItineraryAlert
        // treats the last one as the end of the trip.
        for (ItineraryLeg leg : itinerary.getLegsWithAlight()) {
            busStop = leg.getLegAlight();
            AlertStop finalStop = new AlertStop(busStop.getName(), busStop.getGeocode(), true);

            stopsToWatch.add(finalStop);

            StopAlert.StopAlertBuilder stopAlertBuilder = StopAlert
                    .builder()
                    .setFinalStop(finalStop);

            busStops = leg.getTrip().getTripStops();

            // With at least three trip stops the warning is the third from last, e.g. 8 stops give
            // index 5; shorter trips get only the alighting geofence.
            if (busStops != null && busStops.size() >= 3) {
                int stopIndex = busStops.size() - 3;
                busStop = busStops.get(stopIndex);

                AlertStop alertStop = new AlertStop(busStop.getName(), busStop.getGeocode(), false);
                stopsToWatch.add(alertStop);
                stopAlertBuilder.setWarningStop(alertStop);
            }

            stopAlertBuilder.setBusName(leg.getTrip().getService().getServiceNumber());
            stopAlerts.add(stopAlertBuilder.build());
        }

        ItineraryAlert alert = ItineraryAlert
                .builder()
                .itineraryId(itinerary.getItineraryId())
                .stopAlerts(stopAlerts)
                .build();

        // Alighting and warning stops of all legs go into one setUpGeofences call.
        geofenceController.setUpGeofences(stopsToWatch);

        FileUtils.saveObject(context, STOP_ALERTS_FILE, alert);
        alertPref.edit().alertType().a(2).id().a(itinerary.getItineraryId()).c();
        // The itinerary itself is stored through ItineraryManager alongside the alert object.
        itineraryManager.saveAlertItinerary(itinerary);

        currentAlertChanged.set(true);
    }

    public boolean isAlertForItinerary(String itineraryId) {
        // Only an itinerary alert (type code 2) can match; any other type falls out of the switch
        // to return false.
        switch (alertPref.getAlertType().b()) {
            case 2:
                String itineraryIdAlert = alertPref.getId().b();

                if (itineraryIdAlert.equals(itineraryId)) {
                    return true;
                }
        }

        return false;
    }

    public void clearAlertForItinerary(String itineraryId) {
        // Clears only when the active alert is an itinerary alert with this id, leaving a route
        // alert or another itinerary's alert in place.
        switch (alertPref.getAlertType().b()) {
            case 2:
                String itineraryIdAlert = alertPref.getId().b();

                if (itineraryIdAlert.equals(itineraryId)) {
                    clearAlert();
                }
                break;
        }
    }

    /**
     * Empty; the preference accessors actually used are in AlertManager_.AlertPref_.
     */
    public interface AlertPref {
    }
}
