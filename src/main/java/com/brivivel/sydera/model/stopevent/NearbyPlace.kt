/*
 * Holds one nearby place's "Geocode" object; with no default value, the key must be present in the
 * JSON even when its value is null.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class NearbyPlace (
    @SerialName("Geocode")
    var geocode: GeoCode?
)
