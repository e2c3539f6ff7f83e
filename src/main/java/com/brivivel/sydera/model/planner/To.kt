/*
 * Describes one trip endpoint read from JSON: a named point with coordinates and optional arrival,
 * departure and stop details, plus locally held time estimates.
 */
package com.brivivel.sydera.model.planner

import java.io.Serializable
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
data class To(
        @SerialName("name") var name: String? = null,
        @SerialName("lat") var lat: Double? = null,
        @SerialName("lon") var lon: Double? = null,
        @SerialName("arrival") var arrival: Arrival? = null,
        @SerialName("departure") var departure: Departure? = null,
        @SerialName("stop") var stop: Stop? = null) : Serializable {
    @Transient
    var estimatedDepartureTime: Date? = null
    var isCancelled = false
    @Transient
    var estimateArrivalTime: Date? = null

    // Part of the stop's GTFS id before the first ':'
    val stopLabel: String get() {
        // An id without ':' comes back whole; a null stop or id gives "".
        return stop?.gtfsId?.split(':')?.getOrNull(0) ?: ""
    }
}
