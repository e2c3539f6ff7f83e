/*
 * Wraps the deserialized stop-monitor list from a live-times reply and finds the monitor for one
 * stop label.
 */
package com.brivivel.sydera.model.livetimes

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.utils.CollectionUtils

data class StopLiveTimeResponse(@JsonProperty("stopMonitors") var stopMonitors: StopMonitorList? = null) {
    fun stopMonitorsForStop(stopLabel: String): StopMonitor? {
        if (!CollectionUtils.isEmpty(stopMonitors?.stopMonitor)) {
            val filtered = CollectionUtils.filter(stopMonitors?.stopMonitor) { stopLabel == it.stopPointLabel}
            // Only the first match is returned, so later monitors with the same label are ignored;
            // no match gives null.
            if (filtered.size > 0) {
                return filtered[0]
            }
        }
        return null
    }
}
