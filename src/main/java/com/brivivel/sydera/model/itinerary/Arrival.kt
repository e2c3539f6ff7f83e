/*
 * Holds arrival constraints under capitalized keys, and each field is nullable, defaults to null,
 * and may be absent from input.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Arrival(

    @SerialName("TargetArrivalTime")
    var targetArrivalTime: TargetArrivalTime? = null,
    @SerialName("AfterItinerary")
    var afterItinerary: String? = null,
    @SerialName("BeforeItinerary")
    var beforeItinerary: String? = null
):java.io.Serializable
