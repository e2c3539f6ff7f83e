/*
 * Alert for a bus journey with a required final stop and an optional earlier warning stop, each
 * tracked by its isShownAlert flag. Callers use the Alert methods to check completion, list the
 * stops still needing geofences, and map a geofence id back to its stop. Instances come from the
 * builder, whose build requires a final stop. The builder has no setters for finalStopNumber or
 * serviceId, so both stay null. Equality and hashing cover all five fields.
 */
package com.brivivel.sydera.logic.alerts

import android.content.Context
import android.content.Intent
import java.io.Serializable

class StopAlert(
    val finalStopNumber: Int?,
    val serviceId: String?,
    val busName: String?,
    val finalStop: AlertStop,
    val warningStop: AlertStop?
) : Serializable, Alert {
    
    /**
     * Only the final stop's flag counts, so a warning stop not yet shown does not keep the alert
     * open.
     */
    override fun allHandled(): Boolean = finalStop.isShownAlert
    
    override fun getAllUnhandledStops(): List<AlertStop>
        {
            val stops = mutableListOf<AlertStop>()
            // The warning stop is added before the final stop. The list is empty once both were
            // shown, or when the final stop was shown and there is no warning stop.
            warningStop?.takeIf { !it.isShownAlert }?.let { stops.add(it) }
            finalStop.takeIf { !it.isShownAlert }?.let { stops.add(it) }
            return stops
        }
    
    /**
     * The final stop is checked first, so if both stops share an id the final stop is returned.
     */
    override fun getStopByGeofenceId(geofenceId: String?): AlertStop? = when {
        geofenceId == finalStop.geofenceId -> finalStop
        geofenceId == warningStop?.geofenceId -> warningStop
        else -> null
    }
    
    /**
     * This alert supplies no intent for a click.
     */
    override fun intentForAlertClick(context: Context?): Intent? = null
    
    override fun toString(): String =
        "StopAlert(finalStopNumber=" + this.finalStopNumber + ", serviceId=" + this.serviceId + ", busName=" + this.busName + ", finalStop=" + this.finalStop + ", warningStop=" + this.warningStop + ")"
    
    class StopAlertBuilder internal constructor() {
        private var finalStopNumber: Int? = null
        private var serviceId: String? = null
        private var busName: String? = null
        private var finalStop: AlertStop? = null
        private var warningStop: AlertStop? = null
        
        fun busName(busName: String?): StopAlertBuilder {
            this.busName = busName
            return this
        }
        
        fun finalStop(finalStop: AlertStop?): StopAlertBuilder {
            this.finalStop = finalStop
            return this
        }
        
        fun warningStop(warningStop: AlertStop?): StopAlertBuilder {
            this.warningStop = warningStop
            return this
        }
        
        /**
         * Throws NullPointerException if finalStop was never set or was set to null.
         */
        fun build(): StopAlert = StopAlert(
            finalStopNumber, serviceId, busName, finalStop!!, warningStop)
        
        override fun toString(): String = "StopAlert.StopAlertBuilder(finalStopNumber=" + this.finalStopNumber + ", serviceId=" + this.serviceId + ", busName=" + this.busName + ", finalStop=" + this.finalStop + ", warningStop=" + this.warningStop + ")"
    }
    
    companion object {
        private const val serialVersionUID = 0L
        
        fun builder(): StopAlertBuilder = StopAlertBuilder()
    }
    
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is StopAlert) {
            return false
        }
        if (finalStopNumber != other.finalStopNumber) {
            return false
        }
        if (serviceId != other.serviceId) {
            return false
        }
        if (busName != other.busName) {
            return false
        }
        if (finalStop != other.finalStop) {
            return false
        }
        return warningStop == other.warningStop
    }
    
    override fun hashCode(): Int {
        var ret = 1
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. A null
        // finalStopNumber gives 1*59+43 = 102 here.
        ret = ret * 59 + (finalStopNumber?.hashCode() ?: 43)
        ret = ret * 59 + (serviceId?.hashCode() ?: 43)
        ret = ret * 59 + (busName?.hashCode() ?: 43)
        ret = ret * 59 + finalStop.hashCode()
        ret = ret * 59 + (warningStop?.hashCode() ?: 43)
        return ret
    }
    
}
