/*
 * Holds one nullable flag, BoardToAlightStops, which defaults to true when the key is missing.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItineraryTripStops(
    @SerialName("BoardToAlightStops")
    var boardToAlightStops: Boolean? = true
) : java.io.Serializable
