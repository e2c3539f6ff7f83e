/*
 * Keeps one active travel alert, either an itinerary alert or a stop alert, stored in a private
 * file, with its type and id kept in shared preferences. setAlertsForItinerary builds the alert
 * from an itinerary's legs, registers geofences for its stops and stores it. getCurrentAlert
 * reloads it lazily, using the stored type to pick the class. saveAlert writes changes back, or
 * hands off to clearAlerts once every stop is handled, which wipes the file, the preferences and
 * all geofences. Every one of these changes ends by setting changedProperty.
 */
package com.brivivel.sydera.logic.alerts

import android.content.Context
import android.content.SharedPreferences
import org.androidannotations.api.sharedpreferences.EditorHelper
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.utils.FileUtils
import com.brivivel.sydera.utils.framework.ObservableNonNullProperty

@ApplicationScope
class AlertManager(@ApplicationContext private val context: Context, var geofenceController: GeofenceController) {

    /**
     * Set to true at the end of each save, clear or new itinerary alert.
     */
    private val changedProperty: ObservableNonNullProperty<Boolean> = ObservableNonNullProperty(false)

    companion object {
        // Both alert types share this one file, and the alertType preference decides which class
        // it is read back as.
        private const val STOP_ALERT_FILENAME = "stop_alerts"
        const val TYPE_NO_ALERTS = -1
        const val TYPE_STOP_ALERT = 1
        const val TYPE_ITINERARY_ALERT = 2
    }

    /**
     * In-memory cache of the loaded alert; null means nothing is loaded yet or there is no alert,
     * and getCurrentAlert then reads from disk.
     */
    private var currentAlert: Alert? = null

    var pref = AlertPref(context)

    /**
     * Loads the alert first so a handled alert is detected even when it is not cached; a finished
     * alert is removed entirely rather than saved.
     */
    fun saveAlert() {
        val currentAlert = getCurrentAlert()
        if (currentAlert != null && currentAlert.allHandled()) {
            clearAlerts()
        } else {
            // With TYPE_NO_ALERTS nothing is written, but a change is still flagged.
            when (pref.alertType.get()) {
                TYPE_NO_ALERTS -> {
                }
                TYPE_STOP_ALERT -> {
                    val utils = FileUtils()
                    (currentAlert as StopAlert?)?.let { utils.persistObject(context, STOP_ALERT_FILENAME, it) }
                }
                TYPE_ITINERARY_ALERT -> {
                    val utils = FileUtils()
                    (currentAlert as ItineraryAlert?)?.let { utils.persistObject(context, STOP_ALERT_FILENAME, it) }
                }
            }
            changedProperty.set(true)
        }
    }

    /**
     * Resets state in this order: memory cache, file, preferences (type back to TYPE_NO_ALERTS, id
     * null), then every registered geofence.
     */
    fun clearAlerts() {
        currentAlert = null

        context.deleteFile(STOP_ALERT_FILENAME)
        pref.edit().alertTypeField().put(TYPE_NO_ALERTS)?.idField()?.put(null)?.apply()

        geofenceController.removeAllGeofences()

        changedProperty.set(true)
    }

    /**
     * Reads the file only while the cache is empty, choosing the class from the stored type; with
     * TYPE_NO_ALERTS the result stays null.
     */
    fun getCurrentAlert() : Alert? {

        if (currentAlert == null)
        {
            when (pref.alertType.get()) {
                TYPE_NO_ALERTS -> {
                    currentAlert = null
                }
                TYPE_STOP_ALERT -> {
                    val utils = FileUtils()
                    currentAlert = utils.loadObjectFromFile(context, STOP_ALERT_FILENAME, StopAlert::class.java, null)
                }
                TYPE_ITINERARY_ALERT -> {
                    val utils = FileUtils()
                    currentAlert = utils.loadObjectFromFile(context, STOP_ALERT_FILENAME, ItineraryAlert::class.java, null)
                }
            }
        }

        return currentAlert
    }

    /**
     * Replaces any existing alert, since clearAlerts first removes the old file and geofences.
     * Each leg must have a trip with a stops wrapper and a service, because the !! accesses throw
     * otherwise. The cache is left null, so the next getCurrentAlert reads the new file.
     */
    fun setAlertsForItinerary(itinerary: Itinerary) {
        clearAlerts()

        val stopAlerts = ArrayList<StopAlert>()
        val alertBuilder = ItineraryAlert.newBuilder()
        val stops = mutableListOf<AlertStop>()

        itinerary.legsWithAlight.forEach {
            val (alightStop, _, _, _, trip) = it
            val tripStopsWrapper = trip!!.tripStopsWrapper
            val alertStopBuilder = StopAlert.builder()

            // The leg's alighting stop becomes the final stop, marked as an alight stop.
            val stop = AlertStop(alightStop.name, alightStop.geocode, true)

            stops.add(stop)

            alertStopBuilder.finalStop(stop)

            val place = tripStopsWrapper!!.place

            // The warning stop is the third from the end of the trip's places: with 5 places it is
            // index 2, and with fewer than 3 places the leg gets no warning stop.
            if (place != null && place.size >= 3) {
                val warningStopTypeIn = place[place.size - 3]

                val stop = AlertStop(warningStopTypeIn.name, warningStopTypeIn.geocode, false)

                stops.add(stop)

                alertStopBuilder.warningStop(stop)
            }

            alertStopBuilder.busName(trip.service!!.serviceNumber)
            stopAlerts.add(alertStopBuilder.build())
        }

        alertBuilder.itineraryId(itinerary.itineraryId)
        alertBuilder.stopAlerts(stopAlerts)

        val itineraryAlert = alertBuilder.build()

        // Every final and warning stop of all legs gets a geofence keyed by its geofenceId.
        geofenceController.setUpGeofences(stops)

        val utils = FileUtils()
        utils.persistObject(context, STOP_ALERT_FILENAME, itineraryAlert)

        // Records the type so getCurrentAlert reloads the file as an ItineraryAlert, together with
        // the itinerary id.
        pref.edit().alertTypeField().put(TYPE_ITINERARY_ALERT)!!.idField().put(itinerary.itineraryId)!!.apply()

        changedProperty.set(true)
    }

    /**
     * The preferences file is named after this class, and alertType defaults to TYPE_NO_ALERTS
     * when it has never been written.
     */
    class AlertPref(context: Context) : SharedPreferencesHelper(context.getSharedPreferences(AlertPref::class.java.simpleName, Context.MODE_PRIVATE)) {
        val alertType get() = intField("alertType", TYPE_NO_ALERTS)

        fun edit() = AlertPrefEditor(sharedPreferences)

        class AlertPrefEditor(sharedPreferences: SharedPreferences) : EditorHelper<AlertPrefEditor>(sharedPreferences) {
            fun alertTypeField() = intField("alertType")
            fun idField() = stringField("id")
        }
    }
}
