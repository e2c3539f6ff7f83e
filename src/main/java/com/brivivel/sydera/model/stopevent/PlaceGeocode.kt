/*
 * Holds a place's position as whole-number easting and northing plus a precision string; any of
 * the three keys may be missing, and that field then stays null.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class PlaceGeocode(
    @SerialName("Precision")
    var precision: String? = null,

    @SerialName("Easting")
    var easting: Int? = null,

    @SerialName("Northing")
    var northing: Int? = null
)
