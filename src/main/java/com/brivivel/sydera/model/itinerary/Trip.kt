/*
 * Models one trip decoded by kotlinx.serialization, with each property bound to a capitalised key;
 * its stops are nested inside a TripStops wrapper.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * Written fully qualified because the imported java.io.Serializable has the same simple name; an
 * absent Service key decodes to a new Service().
 */
@kotlinx.serialization.Serializable
data class Trip(
        @SerialName("TripId")
        var tripId: Int? = null,
        @SerialName("Description")
        var description: String? = null,
        @SerialName("Direction")
        var direction: String? = null,
        @SerialName("Service")
        var service: Service? = Service(),
        @SerialName("DestinationBoard")
        var destinationBoard: String? = null,
        @SerialName("Trunk")
        var trunk: Boolean = false,
        @SerialName("ServiceRef")
        var serviceRef: String? = null,
        @SerialName("TripStops")
        var tripStopsWrapper: TripStops? = null
) : Serializable
