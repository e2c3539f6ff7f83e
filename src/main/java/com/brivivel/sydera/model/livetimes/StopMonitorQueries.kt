/*
 * Holds a stopMonitorQuery list, null when absent; the property is private to this class.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopMonitorQueries(
    @SerialName("stopMonitorQuery")
    private val stopMonitorQuery: List<StopMonitorQuery>? = null
)
