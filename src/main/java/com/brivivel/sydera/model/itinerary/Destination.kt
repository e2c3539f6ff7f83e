/*
 * Holds an optional destination place and a nullable AllowWalk flag, with SerialName mapping each
 * to a capitalized key.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Destination(@SerialName("DestinationPlace") var destinationPlace: DestinationPlace? = null,
                       @SerialName("AllowWalk") var allowWalk: Boolean? = null
): java.io.Serializable
