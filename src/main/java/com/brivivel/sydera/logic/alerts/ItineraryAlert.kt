/*
 * Groups one StopAlert per itinerary leg under the itinerary id. Stop queries go to each leg's
 * StopAlert in leg order, and the whole alert counts as handled once the last leg's alert is. It
 * is Serializable so AlertManager can write it to a file and read it back, and value equality
 * covers both fields.
 */
package com.brivivel.sydera.logic.alerts

import android.content.Context
import android.content.Intent
import java.io.Serializable

class ItineraryAlert : Serializable, Alert {
    constructor(stopAlerts: List<StopAlert>, itineraryId: String) {
        this.stopAlerts = stopAlerts
        this.itineraryId = itineraryId
    }

    companion object {
        fun newBuilder(): ItineraryAlertBuilder {
            return ItineraryAlertBuilder()
        }
    }

    val stopAlerts: List<StopAlert>
    val itineraryId: String

    override fun intentForAlertClick(context: Context?): Intent? {
        return null
    }

    /**
     * Joins, in leg order, the unhandled stops of every leg that is not yet fully handled; a null
     * list from a leg counts as empty.
     */
    override fun getAllUnhandledStops(): List<AlertStop> {
        val list: MutableList<AlertStop> = mutableListOf()
        var stopAlerts: List<AlertStop>?

        for (alert in this.stopAlerts) {
            if (!alert.allHandled()) {
                stopAlerts = alert.getAllUnhandledStops()

                if (stopAlerts == null) {
                    stopAlerts = listOf()
                }

                list.addAll(stopAlerts.toList())
            }
        }

        return list
    }

    /**
     * Returns the first match in leg order, or null when no leg has a stop with this id.
     */
    override fun getStopByGeofenceId(id: String?): AlertStop? {
        var stop: AlertStop?

        for (alert in stopAlerts) {
            stop = alert.getStopByGeofenceId(id)

            if (stop != null) {
                return stop
            }
        }

        return null
    }

    /**
     * Only the last leg decides, and earlier legs are not checked. An empty stopAlerts list makes
     * the index -1 and throws.
     */
    override fun allHandled(): Boolean {
        return stopAlerts[stopAlerts.size-1].allHandled()
    }

    class ItineraryAlertBuilder {
        private var stopAlerts: List<StopAlert> = emptyList()
        private var itineraryId: String? = null
        fun stopAlerts(stopAlerts: ArrayList<StopAlert>): ItineraryAlertBuilder {
            this.stopAlerts = stopAlerts
            return this
        }

        fun itineraryId(itineraryId: String?): ItineraryAlertBuilder {
            this.itineraryId = itineraryId
            return this
        }

        /**
         * Throws if itineraryId was never set or was set to null; stopAlerts defaults to an empty
         * list.
         */
        fun build(): ItineraryAlert {
            return ItineraryAlert(stopAlerts, itineraryId!!)
        }

        override fun toString(): String {
            return "ItineraryAlert.ItineraryAlertBuilder(stopAlerts=" + stopAlerts + ", itineraryId=" + itineraryId + ")"
        }
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is ItineraryAlert) return false
        if (stopAlerts != o.stopAlerts) return false
        return if (itineraryId != o.itineraryId) false else true
    }

    /**
     * Combines both fields with multiplier 59, starting from 1, so equal alerts give equal hashes.
     */
    override fun hashCode(): Int {
        var result = 1
        result = result * 59 + stopAlerts.hashCode()
        result = result * 59 + itineraryId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItineraryAlert(stopAlerts=" + stopAlerts + ", itineraryId=" + itineraryId + ")"
    }
}
