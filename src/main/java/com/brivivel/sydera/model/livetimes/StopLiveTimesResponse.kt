package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model of the live times response.
 */
@Serializable
data class StopLiveTimesResponse(
    @SerialName("stopMonitors")
    val stopMonitors: StopMonitorList? = null
)
