/*
 * Wraps one optional whole number read from the "value" key.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves the value null.
 */
@Serializable
data class MaxLaterItineraries(
    @SerialName("value")
    var value: Int? = null
) : java.io.Serializable
