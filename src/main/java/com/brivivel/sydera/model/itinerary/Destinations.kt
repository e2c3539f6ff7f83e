/*
 * Holds a mutable list of Destination entries, serialized under the key Destination and empty by
 * default.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class Destinations(
        @SerialName("Destination")
        var destination: ArrayList<Destination> = arrayListOf()
) : JavaSerializable
