/*
 * Publishes the device location as LiveData backed by the fused location provider. When an
 * observer becomes active, it reads the last known location and then starts periodic high-accuracy
 * updates; when observers go inactive, it stops them. Each delivered fix is also kept in
 * currentUserLocation, which getCurrentLocationAsGeoCode converts for callers that poll rather
 * than observe. The constructor must create the request before any activation, because
 * requestLastLocation does nothing while it is null.
 */
package com.brivivel.sydera.logic.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.utils.framework.ObservableProperty

@ApplicationScope
class LocationLiveData : LiveData<Location> {
    var context: Context
    private val fusedLocationClient: FusedLocationProviderClient
    private var locationRequest: LocationRequest? = null
    var currentUserLocation: Location? = null
    @JvmField
    var loading: ObservableProperty<Boolean> = ObservableProperty(false)


    /**
     * Pushes each location of a batch in order, so observers end on the newest one; only non-null
     * entries replace currentUserLocation.
     */
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                if (location != null) {
                    currentUserLocation = location
                }

                this@LocationLiveData.setValue(location)
            }
        }
    }

    constructor(@ApplicationContext context: Context) : super() {
        this.context = context
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        createLocationRequest()
    }

    override fun onActive() {
        super.onActive()
        requestLastLocation()
    }

    override fun onInactive() {
        super.onInactive()
        // Removing with the same callback instance stops the updates started in
        // requestLastLocation.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    fun requestLastLocation() {
        locationRequest?.let {
            // Either fine or coarse permission is enough; with neither, nothing is requested and
            // the current value stays as it was.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                // Updates start only while observed: an observer gone inactive before the task
                // completed has already had them removed, and onActive asks again.
                if (hasActiveObservers()) fusedLocationClient.requestLocationUpdates(it, locationCallback, null)
                // Set to true when the last-location task completes, whether or not it produced a
                // location.
                loading.set(true)
                if (task.isSuccessful && task.result != null) {
                    currentUserLocation = task.result
                    setValue(task.result)
                }
            }
        }
    }

    fun getCurrentLocationAsGeoCode(): GeoCode? {
        currentUserLocation?.let {
            val geoCode = GeoCode()
            geoCode.latitude = it.latitude
            geoCode.longitude = it.longitude

            return geoCode
        }
        return null
    }

    private fun createLocationRequest() {
        // Asks for updates every 3 * 1000 = 3000 ms at high-accuracy priority.
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, (3 * 1000).toLong())
            .build()
    }

    companion object {
        fun distanceMeters(fromLocation: GeoCode?, toLocation: GeoCode?): Int {
            // A missing endpoint yields Int.MAX_VALUE, so it compares as farther than any real
            // distance.
            if (fromLocation == null || toLocation == null) return Int.MAX_VALUE
            val results = FloatArray(1)
            Location.distanceBetween(
                fromLocation.latitude, fromLocation.longitude, toLocation.latitude, toLocation.longitude, results
            )
            // The float distance in metres is truncated toward zero, so 152.9 becomes 152.
            return results[0].toInt()
        }
    }
}
