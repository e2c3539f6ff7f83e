/*
 * Holds an optional total distance that stays null when TotalDistance is absent.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegPath(
    @SerialName("TotalDistance") var totalDistance: Int? = null
)
