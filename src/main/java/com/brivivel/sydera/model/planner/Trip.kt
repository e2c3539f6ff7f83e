/*
 * Models one trip's direction, GTFS id, headsign and stop times for JSON and Java serialization.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON that omits any key still decode.
 */
@Serializable
data class Trip(
    @SerialName("directionId")
    var directionId: String? = null,
    @SerialName("gtfsId")
    var gtfsId: String? = null,
    @SerialName("tripHeadsign")
    var tripHeadsign: String? = null,
    @SerialName("stoptimes")
    var stoptimes: List<StopTime>? = null
) : java.io.Serializable
