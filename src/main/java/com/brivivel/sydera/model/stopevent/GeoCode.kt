/*
 * Carries a latitude/longitude pair of doubles under the capitalized serialized names.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoCode(
    @SerialName("Latitude") var latitude: Double,
    @SerialName("Longitude") var longitude: Double
)
