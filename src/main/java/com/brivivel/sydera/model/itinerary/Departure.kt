/*
 * Carries an itinerary departure's optional target time and two strings, for both kotlinx and Java
 * serialization.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from decoded input stay null.
 */
@Serializable
data class Departure(@SerialName("TargetDepartureTime") var targetDepartureTime: TargetDepartureTime? = null,
                     @SerialName("AfterItinerary") var afterItinerary: String? = null,
                     @SerialName("BeforeItinerary") var beforeItinerary: String? = null): java.io.Serializable {
}
