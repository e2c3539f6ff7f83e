/*
 * Holds an itinerary's legs, read from the serialized "Leg" key.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes as an empty list.
 */
@Serializable
data class Legs(
    @SerialName("Leg")
    var legs: List<ItineraryLeg> = emptyList()
) : java.io.Serializable
