/*
 * Holds a place with optional name, coordinates, arrival, departure and stop, read from JSON by
 * kotlinx serialization under the listed keys. It also implements Java Serializable, so whole
 * instances can be passed that way.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient
import java.io.Serializable
import java.util.Date

@kotlinx.serialization.Serializable
data class From(
    @SerialName("name")
    var name: String? = null,
    @SerialName("lat")
    var lat: Double? = null,
    @SerialName("lon")
    var lon: Double? = null,
    @SerialName("arrival")
    var arrival: Arrival? = null,
    @SerialName("departure")
    var departure: Departure? = null,
    @SerialName("stop")
    var stop: Stop? = null
) : Serializable {
    /**
     * Left out of kotlinx serialization, so decoding never fills it and it stays null until code
     * sets it.
     */
    @Transient
    var estimatedDepartureTime: Date? = null
    var isCancelled = false

    // First ':'-separated part of the stop's GTFS id, or "" when there is none
    val stopLabel: String
        get() {
            val gtfsId = stop?.gtfsId
            if (gtfsId != null) {
                val parts = gtfsId.split(":")
                // split always returns at least one element, so "A:1" gives "A", and an id with no
                // ':' comes back whole.
                return parts.firstOrNull() ?: ""
            }
            return ""
        }
}
