/*
 * Holds a leg's total distance, which is null when "TotalDistance" is missing.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegPath(
    @SerialName("TotalDistance")
    var totalDistance: Int? = null

) : java.io.Serializable
