/*
 * Holds latitude and longitude as nullable strings plus a Grid, which defaults to a newly
 * constructed one, for serialization.
 */
package com.brivivel.sydera.logic.favourites

import com.brivivel.sydera.model.common.Grid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GeoCodeForRequest(
    @SerialName("Latitude")
    var latitude: String?,
    @SerialName("Longitude")
    var longitude: String?,
    @SerialName("Grid")
    var grid: Grid = Grid(),
)
