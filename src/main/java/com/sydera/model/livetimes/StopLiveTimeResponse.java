/*
 * Holds the stop-monitor list of a live-times response and lets callers pick the monitor for one
 * stop label.
 */
package com.sydera.model.livetimes;

import android.support.annotation.NonNull;

import com.sydera.utils.CollectionUtils;

import java.util.List;
import java.util.Map;

public class StopLiveTimeResponse {
    private List<StopMonitor> stopMonitors;

    public List<StopMonitor> getStopMonitors() {
        return stopMonitors;
    }

    // The list arrives wrapped in an object under the "stopMonitor" key.
    public void setStopMonitors(Map<String, List<StopMonitor>> stopMonitors) {
        // If the map has no "stopMonitor" key, the list becomes null.
        this.stopMonitors = stopMonitors.get("stopMonitor");
    }

    /**
     * Returns the first monitor whose label equals stopLabel, so with duplicate labels only the
     * earliest in list order is used. Returns null when CollectionUtils.isEmpty reports the list
     * empty or when no label matches.
     */
    public StopMonitor findStopMonitor(@NonNull String stopLabel) {
        if (!CollectionUtils.isEmpty(stopMonitors)) {
            List<StopMonitor> results = CollectionUtils.filter(stopMonitors, stopMonitor -> stopLabel.equals(stopMonitor.getStopPointLabel()));

            if (results.size() > 0) {
                return results.get(0);
            }
        }

        return null;
    }
}
