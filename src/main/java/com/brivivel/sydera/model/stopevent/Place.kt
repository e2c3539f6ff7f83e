/*
 * Wraps a place's "Geocode" object; the null default lets the key be absent from the JSON.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class Place(
    @SerialName("Geocode")
    var placeGeocode: PlaceGeocode? = null
)
