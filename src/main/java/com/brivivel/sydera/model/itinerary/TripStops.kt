/*
 * Wraps the Place list, so the TripStops object decodes into a nested list of embarkation points.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class TripStops(
        @SerialName("Place")
        var place: List<ItineraryLeg.ItineraryLegEmbarkationPoint>? = null
) : Serializable
