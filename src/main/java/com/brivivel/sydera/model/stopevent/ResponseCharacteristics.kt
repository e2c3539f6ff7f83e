/*
 * Serializable settings that shape a stop-event response, each property mapped to a capitalized
 * key through SerialName.
 */
package com.brivivel.sydera.model.stopevent

import com.brivivel.sydera.model.common.Grid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be absent when decoding; the event limits then stay
 * null and grid gets a new Grid().
 */
@Serializable
data class ResponseCharacteristics(
    @SerialName("MaxEarlierEvents")
    var maxEarlierEvents: MaxEvents? = null,
    @SerialName("MaxLaterEvents")
    var maxLaterEvents: MaxEvents? = null,
    @SerialName("GenerateKML")
    var generateKML: Boolean = false,
    @SerialName("StopCoordinates")
    var stopCoordinates: Boolean = true,
    @SerialName("IncludeNearbyStopsWithNoEvents")
    var includeNearbyStopsWithNoEvents: Boolean = true,
    @SerialName("Grid")
    var grid: Grid = Grid()
)
