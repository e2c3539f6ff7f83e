/*
 * Wraps a nullable itinerary list, read from and written to the key "Itinerary", and defaults to
 * an empty list.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Itineraries(
    @SerialName("Itinerary")
    var itinerary: List<Itinerary>? = listOf()
) : java.io.Serializable
