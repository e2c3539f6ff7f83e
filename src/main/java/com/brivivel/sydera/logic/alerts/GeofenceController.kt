/*
 * Registers and removes Play services geofences around alert stops, sending transitions to
 * GeofenceService through one pending intent. Each geofence call runs at once while ready is true.
 * Otherwise it calls connect on googleApiClient and adds a one-shot observer on ready, which
 * repeats the call once onConnected sets ready to true and then removes itself. onConnectionFailed
 * sets ready back to false, and while googleApiClient is null the three geofence calls do nothing.
 */
package com.brivivel.sydera.logic.alerts

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import timber.log.Timber
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.brivivel.core.Constants
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.intentservices.GeofenceService
import com.brivivel.sydera.utils.framework.ObservableNonNullProperty

@ApplicationScope
class GeofenceController(var context: Context) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<Result> {
    /**
     * Must be assigned before any geofence call has an effect, because each one skips its work
     * while this is null.
     */
    var googleApiClient: GoogleApiClient? = null
    /**
     * True between onConnected and a failed connection; queued work waits on it as observers.
     */
    var ready = ObservableNonNullProperty(false)

    init {
        Timber.d("Geofence diabled - Alert turned off")
    }

    /**
     * A new PendingIntent is built on each access, but the system treats the same service intent
     * with request code 0 as the same PendingIntent. This lets removeAllGeofences target the one
     * used by setUpGeofences, and FLAG_UPDATE_CURRENT keeps that intent while updating its extras.
     */
    private val geofencePendingIntent: PendingIntent
        get() {
            val intent = Intent(context, GeofenceService::class.java)
            return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }

    /**
     * Receives the results of adding and removing geofences and expects each one to be a Status.
     */
    override fun onResult(result: Result) {
        handleStatus(result as Status)
    }

    /**
     * Removes every geofence registered with this pending intent. Each call made while not ready
     * adds its own observer, so several queued calls each run once after connecting.
     */
    fun removeAllGeofences() {
        if (googleApiClient != null) {
            if (ready.get()) {
                LocationServices.GeofencingApi.removeGeofences(googleApiClient!!, geofencePendingIntent).setResultCallback(this)
            } else {
                googleApiClient!!.connect()
                ready.addObserver(object : ObservableNonNullProperty.Observer<Boolean> {
                    override fun update(property: ObservableNonNullProperty<Boolean>, value: Boolean) {
                        onChanged(property, value)
                    }

                    private fun onChanged(property: ObservableNonNullProperty<*>, value: Boolean) {
                        if (value) {
                            removeAllGeofences()
                            ready.deleteObserver(this)
                        }
                    }
                })
            }
        }
    }

    /**
     * Removes geofences by their request ids, which are the geofenceId values of AlertStop; unlike
     * removeAllGeofences, its result is not observed.
     */
    fun removeGeofences(geofenceIds: List<String?>) {

        if (googleApiClient != null) {
            if (ready.get()) {
                LocationServices.GeofencingApi.removeGeofences(googleApiClient!!, geofenceIds)
            } else {
                googleApiClient!!.connect()
                ready.addObserver(object : ObservableNonNullProperty.Observer<Boolean> {
                    override fun update(property: ObservableNonNullProperty<Boolean>, value: Boolean) {
                        onChanged(property, value)
                    }

                    private fun onChanged(property: ObservableNonNullProperty<*>, value: Boolean) {
                        if (value) {
                            removeGeofences(geofenceIds)
                            ready.deleteObserver(this)
                        }
                    }
                })
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        ready.set(true)
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * A failure leaves queued observers attached, so they still run on a later successful
     * connection.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        ready.set(false)
    }

    fun handleStatus(status: Status) {

    }

    /**
     * Stops without a geoCode are skipped. Each remaining stop becomes a circle with a 2500 metre
     * radius that expires after Constants.ONE_DAY_MILLIS. The stop's geofenceId is the request id,
     * so an event can be matched back through getStopByGeofenceId.
     */
    fun setUpGeofences(stops: List<AlertStop>) {
        if (googleApiClient != null) {
            if (ready.get()) {
                // Create the geofence.
                val geoFences: MutableList<Geofence> = ArrayList(stops.size)

                stops.forEach {
                    val geofence = it.geoCode?.let { geoCode ->
                        Geofence.Builder()
                            .setRequestId(it.geofenceId)
                            .setTransitionTypes(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                            .setExpirationDuration(Constants.ONE_DAY_MILLIS)
                            .setCircularRegion(
                                geoCode.latitude, geoCode.longitude, 2500F
                            ).build()
                    }

                    geofence?.let { fence -> geoFences.add(fence) }
                }

                val builder = GeofencingRequest.Builder()
                // This initial trigger makes a geofence fire at once if the device is already
                // inside it when the geofence is added.
                builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                builder.addGeofences(geoFences)

                val geofenceRequest = builder.build()

                // Without fine location permission the request is built but never sent, and no
                // observer is added because the method returns below.
                if (ContextCompat.checkSelfPermission(
                        context.applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    LocationServices.GeofencingApi.addGeofences(
                        googleApiClient!!,
                        geofenceRequest,
                        geofencePendingIntent
                    ).setResultCallback(this)
                }
                // Returning here keeps the observer below from being added once the work has
                // already run.
                return
            } else {
                googleApiClient!!.connect()
            }

            // This observer is added only when not yet ready, so the stops are set up once on the
            // first connection, and then the observer is removed.
            ready.addObserver(object : ObservableNonNullProperty.Observer<Boolean> {
                override fun update(property: ObservableNonNullProperty<Boolean>, value: Boolean) {
                    onChanged(property, value)
                }

                private fun onChanged(property: ObservableNonNullProperty<*>, value: Boolean) {
                    if (value) {
                        setUpGeofences(stops)
                        ready.deleteObserver(this)
                    }
                }
            })
        }
    }
}
