package com.brivivel.sydera.model.stopevent

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Trip
import kotlinx.serialization.SerialName
import java.io.Serializable
import java.util.Date

/**
 * A scheduled event at a stop, with its times, trip and cancellation state.
 *
 * All serialized fields are optional.
 */
@kotlinx.serialization.Serializable
data class Event(
    @SerialName("StopLabel")
    var stopLabel: String? = null,
    @SerialName("ScheduledArrivalTime")
    var scheduledArrivalTime: ScheduledArrivalTime? = null,
    @SerialName("ScheduledDepartureTime")
    var scheduledDepartureTime: ScheduledDepartureTime? = null,
    @SerialName("WalkDuration")
    var walkDuration: String? = null,
    @SerialName("Trip")
    var trip: Trip? = null,
    @SerialName("KML")
    var KML: String? = null,
    @SerialName("Cancelled")
    var cancelled: Boolean = false
) : Serializable {

    /**
     * Live departure time, set separately; not part of the serialized form.
     */
    @kotlinx.serialization.Transient
    var liveDepartureTime: Date? = null

    /**
     * The scheduled arrival as a Date, or null when it is absent or cannot be parsed.
     */
    val arrivalTime: Date? get() {
        var arrivalDate: Date? = null

        try {
            val arrivalTimeStrings = scheduledArrivalTime
            val value = arrivalTimeStrings?.value
            if (value != null) {
                // A new DateUtils is built on each call, and any exception it throws is caught
                // below, so a bad value reads the same as a missing one.
                arrivalDate = DateUtils().parseApiDate(value)
            }
        } catch (e: Exception) {
            // If the date cannot be parsed, null is returned.
        }

        return arrivalDate
    }

    /**
     * The scheduled departure as a Date, or null when it is absent or cannot be parsed.
     */
    val departureTime: Date? get() {
        var departureDate: Date? = null

        try {

            val departureTimeStrings = scheduledDepartureTime
            val value = departureTimeStrings?.value
            if (value != null) {
                departureDate = DateUtils().parseApiDate(value)
            }
        } catch (e: Exception) {
            // If the date cannot be parsed, null is returned.
        }

        return departureDate
    }

    /**
     * The departure time, or if missing, the arrival time.
     */
    val properTime: Date? get() {
        // Parses the departure value twice when it is present, since each call builds a new
        // DateUtils and parses again.
        return if (departureTime != null) departureTime else arrivalTime
    }

    /**
     * The service number of the trip.
     */
    fun getServiceNumber(): String? {
        return trip?.service?.serviceNumber
    }

    /**
     * The part of the service description after the first " - ",
     * or the whole description if it has no " - ".
     */
    val towardsName: String? get() {
        // A missing trip, service or description gives null rather than an empty string.
        val description = trip?.service?.description ?: return null
        val index = description.indexOf(" - ")
        return when {
            index >= 0 -> {
                // Skips the three characters of " - ". Example: "Town - Station" gives "Station";
                // a description ending in " - " gives an empty string.
                description.substring(index + 3)
            }
            else -> {
                description
            }
        }
    }
}
