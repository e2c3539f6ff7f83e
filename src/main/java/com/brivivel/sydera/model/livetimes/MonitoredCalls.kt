/*
 * Wraps the list found under the "monitoredCall" key; null when absent.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonitoredCalls(
    @SerialName("monitoredCall") var monitoredCall: List<MonitoredCall>? = null
)
