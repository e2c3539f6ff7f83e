/*
 * Wraps the list of bus stops under the JSON key busStops.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BusStopList(
        @SerialName("busStops")
        val busStops: List<OTBusStop>)
