/*
 * Turns stops into a live-times request and picks a stop's monitor back out of the response.
 * createForStops builds one StopMonitorQuery per stop, keyed by stopLabel and filtered to the
 * service numbers found in that stop's events. stopMonitorsForStop matches the response's monitors
 * by stopPointLabel against the same label. The class keeps no state between calls.
 */
package com.brivivel.sydera.utils

import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.livetimes.ServicesFilter
import com.brivivel.sydera.model.livetimes.ServicesFilters
import com.brivivel.sydera.model.livetimes.StopLiveTimesQuery
import com.brivivel.sydera.model.livetimes.StopLiveTimesResponse
import com.brivivel.sydera.model.livetimes.StopMonitor
import com.brivivel.sydera.model.livetimes.StopMonitorQueries
import com.brivivel.sydera.model.livetimes.StopMonitorQuery
import com.brivivel.sydera.model.livetimes.StopMonitorRequest
import com.brivivel.sydera.model.stopevent.Stop

class StopHelper {

    fun createForStops(stops: List<Stop>): StopLiveTimesQuery {
        val queries = ArrayList<StopMonitorQuery>()
        stops.forEach { stop ->
            val servicesFilters = ArrayList<ServicesFilter>()

            // Each group's first event supplies the service number. An empty group, or one whose
            // first event has no number, adds no filter, so a stop can be queried with an empty
            // filter list.
            stop.getEventsSortedByBusesAndArrivals().forEach { e -> if (e.isNotEmpty() && e.get(0).getServiceNumber() != null) servicesFilters.add(ServicesFilter(e.get(0).getServiceNumber())) }

            queries.add(
                    StopMonitorQuery(
                            stop.stopLabel,
                            ServicesFilters(servicesFilters)
                    )
            )
        }
        // All per-stop queries go into a single request with a new BaseHeader.
        return StopLiveTimesQuery(StopMonitorRequest(60, StopMonitorQueries(queries), BaseHeader()))
    }

    /**
     * Returns null when the response has no monitors or none carries this label. If several match,
     * the first in response order is returned.
     */
    fun stopMonitorsForStop(response: StopLiveTimesResponse, stopLabel: String): StopMonitor? =
            response.stopMonitors?.stopMonitor?.takeIf { !it.isNullOrEmpty() }?.let { stopMonitors ->
                stopMonitors.filter { stopLabel == it.stopPointLabel }.takeIf { it.isNotEmpty() }?.let { stopMonitorsForSelectedStop ->
                    stopMonitorsForSelectedStop[0]
                }
            }

}
