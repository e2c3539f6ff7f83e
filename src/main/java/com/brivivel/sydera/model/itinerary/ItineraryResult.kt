/*
 * Models an itinerary response as a private request id plus the itineraries wrapper, adding both
 * to the TisResult base.
 */
package com.brivivel.sydera.model.itinerary

import com.brivivel.sydera.model.common.TisResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If "Itineraries" is missing, the default gives an empty wrapper rather than null.
 */
@Serializable
data class ItineraryResult(
    @SerialName("RequestId")
    private val requestId: String? = null,

    @SerialName("Itineraries")
    var itineraries: Itineraries? = Itineraries()

) : TisResult(), java.io.Serializable
