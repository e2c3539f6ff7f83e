/*
 * Common contract for an active alert: its stops, lookup by geofence id, click intent and
 * completion state.
 */
package com.brivivel.sydera.logic.alerts

import android.content.Context
import android.content.Intent

interface Alert {
    fun intentForAlertClick(context: Context?) : Intent?
    fun getAllUnhandledStops() : List<AlertStop>
    fun getStopByGeofenceId(id: String?) : AlertStop?
    fun allHandled() : Boolean

    companion object
}
