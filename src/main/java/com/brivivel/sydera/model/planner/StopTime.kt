/*
 * Holds one stop visit's scheduled arrival and departure, service day, headsign and stop, decoded
 * with kotlinx.serialization and also storable through Java serialization.
 */
package com.brivivel.sydera.model.planner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key missing from the input decodes as null.
 */
@Serializable
data class StopTime(
    @SerialName("scheduledArrival")
    var scheduledArrival: Int? = null,
    @SerialName("scheduledDeparture")
    var scheduledDeparture: Int? = null,
    @SerialName("serviceDay")
    var serviceDay: Long? = null,
    @SerialName("headsign")
    var headsign: String? = null,
    @SerialName("stop")
    var stop: Stop? = null
) : java.io.Serializable
