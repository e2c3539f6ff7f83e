/*
 * Latitude/longitude pair, both 0.0 by default, serialized under capitalized key names.
 */
package com.brivivel.sydera.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoCode(
        @SerialName("Latitude")
        var latitude: Double = 0.0,
        @SerialName("Longitude")
        var longitude: Double = 0.0
) : java.io.Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore the grid.
     */
    @SerialName("Grid")
    var grid: Grid = Grid()

}
