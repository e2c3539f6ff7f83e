/*
 * Receives a broadcast and rebuilds geofences for every stop of the current alert that has not yet
 * been shown. Both fields start null and are read only through safe calls.
 */
package com.brivivel.sydera.logic.alerts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivivel.sydera.SCApplication
import timber.log.Timber

class RebootReceiver : BroadcastReceiver() {
    
    var alertManager: AlertManager? = null
    
    var geofenceController: GeofenceController? = null
    
    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as SCApplication).getAppComponents().inject(this)
        val stopAlert: Alert? = alertManager?.getCurrentAlert()
        // Nothing is registered when there is no alert or its final stop was already shown.
        if (null != stopAlert && !stopAlert.allHandled()) {
            val stops = stopAlert.getAllUnhandledStops()
            geofenceController?.setUpGeofences(stops)
            
            Timber.v("Recreated geofences for %d stops", stops.size)
        }
    }
}
