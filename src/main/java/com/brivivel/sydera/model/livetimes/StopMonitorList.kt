/*
 * Wraps the stopMonitor list, which is null when that key is absent.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopMonitorList(@SerialName("stopMonitor") val stopMonitor: List<StopMonitor>? = null)
