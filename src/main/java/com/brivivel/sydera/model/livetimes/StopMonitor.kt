/*
 * One stop monitor: a stop point label and its monitored calls, each mutable and null when its key
 * is absent.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopMonitor(
        @SerialName("stopPointLabel")
        var stopPointLabel: String? = null,
        @SerialName("monitoredCalls")
        var monitoredCalls: MonitoredCalls? = null
)
