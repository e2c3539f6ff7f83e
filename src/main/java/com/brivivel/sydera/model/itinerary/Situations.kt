/*
 * Holds the list of Situation entries read from the key "Situation", defaulting to an empty list.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Situations(
    @SerialName("Situation")
    var situations: List<Situation>? = listOf()
) : java.io.Serializable
