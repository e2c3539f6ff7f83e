/*
 * Describes one stop that an alert watches, with its name, optional location and whether it is the
 * alighting stop or a warning stop before it. It is Serializable, so it is stored inside its
 * alert.
 */
package com.brivivel.sydera.logic.alerts

import android.content.Context
import com.brivivel.sydera.R
import com.brivivel.sydera.model.common.GeoCode
import java.io.Serializable
import java.util.UUID

class AlertStop(val stopName: String, val geoCode: GeoCode?, private val alightStop: Boolean) : Serializable {

    /**
     * Generated once at construction and then stored with the object, so a reloaded stop keeps the
     * id its geofence was registered under.
     */
    val geofenceId = UUID.randomUUID().toString()

    var isShownAlert = false

    fun alertText() : String {
        return stopName
    }

    /**
     * Alight stops get their own title, and other stops get the warning text formatted with the
     * number 3.
     */
    fun alertTitle(context: Context) : String {
        if (alightStop) {
            return context.getString(R.string.stop_alert_alight)
        }

        return context.getString(R.string.stop_alert_warning, 3)
    }
}
