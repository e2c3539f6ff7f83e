/*
 * Holds the "Place" list of nearby places; the key is required, though its value may be null.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class NearbyPlaces(
    @SerialName("Place")
    var place: List<NearbyPlace>?
)
