/*
 * Serializable wrapper holding a nullable itinerary list under the JSON key itinerary.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItinerariesList(@SerialName("itinerary") var itinerary: List<Itinerary>?) {

}
