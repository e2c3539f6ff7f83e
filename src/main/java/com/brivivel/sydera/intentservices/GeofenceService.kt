/*
 * Handles geofencing intents from Google Play location services and turns geofence entries into
 * stop notifications. Each enter transition maps the triggering geofence ids to stops of the
 * current alert and queues them in pendingStops. The queued stops are then checked against the
 * user's current location. A stop that is near and not yet alerted raises a notification and
 * leaves the queue. It is then flagged as alerted, its geofence is removed and the alert is saved.
 * The dependencies are injected in onCreate, which must run before any intent is handled.
 */
package com.brivivel.sydera.intentservices

import android.app.IntentService
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.alerts.AlertManager
import com.brivivel.sydera.logic.alerts.AlertStop
import com.brivivel.sydera.logic.alerts.GeofenceController
import com.brivivel.sydera.logic.location.LocationLiveData
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.views.notification.NotificationHelper
import javax.inject.Inject
import timber.log.Timber

class GeofenceService : IntentService("GEOFENCE_SERVICE") {

    @Inject
    lateinit var alertManager: AlertManager

    @Inject
    lateinit var locationManager: LocationLiveData

    @Inject
    lateinit var geofenceController: GeofenceController

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Queued stops that were entered but were not yet near stay here for later intents, but only
     * for the lifetime of this service instance; duplicates collapse according to AlertStop
     * equality.
     */
    private val pendingStops = HashSet<AlertStop>()

    override fun onCreate() {
        super.onCreate()
        (application as SCApplication).getAppComponents().inject(this@GeofenceService)
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent gives a null event; that case falls through both branches and nothing is
        // processed.
        val event = if (intent != null) GeofencingEvent.fromIntent(intent) else null
        if (event != null && event.hasError()) {
            Timber.e(describeCode(event.errorCode))
        } else {
            // Only enter transitions queue stops; every other transition type is ignored.
            if (event != null && event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                val triggeringGeofences = event.triggeringGeofences
                if (triggeringGeofences != null) {
                    for (geofence in triggeringGeofences) {
                        // The stop is null when there is no current alert or the id matches none
                        // of its stops, and then nothing is queued.
                        val stop = alertManager.getCurrentAlert()?.getStopByGeofenceId(geofence.requestId)
                        if (stop != null) {
                            pendingStops.add(stop)
                        }
                        // The check runs once for each triggering geofence, even if no stop was
                        // queued, so stops queued earlier are re-checked too; currentUserLocation
                        // must be non-null here because of !!.
                        checkStopsNearLocation(locationManager.currentUserLocation!!)
                    }
                }
            }
        }
    }

    private fun checkStopsNearLocation(location: Location) {
        val radius = 200
        // The fix accuracy widens the threshold: with an accuracy of 35 m, a stop counts as near
        // when it is under 235 m away.
        val lores = location.accuracy
        val toClear = HashSet<AlertStop>()
        for (stop in pendingStops) {
            val isNear = LocationLiveData.distanceMeters(
                GeoCode(location.latitude, location.longitude),
                stop.geoCode
            ) < radius + lores
            val isAlerted = stop.isShownAlert
            if (isNear && !isAlerted) {
                val alert = alertManager.getCurrentAlert()
                val intent: Intent? = alert?.intentForAlertClick(baseContext)
                if (intent != null) {
                    notificationHelper.showNotification(stop.alertTitle(baseContext), stop.alertText(), intent)
                }
                // The stop is cleared whether or not a notification was shown, so a null click
                // intent means no notification for that stop.
                toClear.add(stop)
            }
        }
        // Stops are removed only after the loop, because removing from a HashSet while iterating
        // over it would throw ConcurrentModificationException.
        pendingStops.removeAll(toClear)
        if (toClear.size > 0) {
            markStopsAlerted(toClear)
        }
    }

    /**
     * Flags each stop as alerted before saveAlert runs, so the saved alert includes the flags;
     * removing the geofences stops them from firing again.
     */
    private fun markStopsAlerted(toClear: Set<AlertStop>) {
        val ids: MutableList<String> = ArrayList(toClear.size)
        for (stop in toClear) {
            ids.add(stop.geofenceId)
            stop.isShownAlert = true
        }
        geofenceController.removeGeofences(ids)
        alertManager.saveAlert()
    }

    companion object {
        /**
         * Maps three known status codes to text; any other code becomes a generic message.
         */
        private fun describeCode(errorCode: Int): String {
            return when (errorCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> "Geofence not available"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> "Too many geofences"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> "Too many pending intents"
                else -> "Unknown geofence error"
            }
        }
    }
}
