/*
 * Builds a stop-monitor request body with one query per stop. Each query names the stop label and
 * the service numbers to watch at that stop, taken from the stop's grouped events.
 */
package com.brivivel.sydera.model.livetimes

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.stopevent.Stop

data class StopLiveTimesRequest(@JsonProperty("StopMonitorRequest") var stopMonitorRequest: StopMonitorRequest = StopMonitorRequest()) {
    companion object {
        @JvmStatic
        fun createForStops(stops: List<Stop>): StopLiveTimesRequest {
            val request = StopLiveTimesRequest()
            val listOfQueries: MutableList<StopMonitorQuery> = arrayListOf()
            for (stop in stops) {
                val query = StopMonitorQuery()
                query.stopPointLabel = stop.stopLabel
                val services: MutableList<String> = arrayListOf()
                // Each group contributes only its first event's service number. Groups whose first
                // event has no number are skipped, and repeated numbers are kept.
                for (events in stop.eventsSortedByBusesAndArrivals) {
                    val serviceNumber = events[0].serviceNumber
                    if (serviceNumber != null) services.add(serviceNumber)
                }
                query.services = services
                listOfQueries.add(query)
            }
            // The whole query list is set at once, so the request holds exactly the queries built
            // above, in the order of the stops.
            request.stopMonitorRequest.stopMonitorQueries = StopMonitorQueries(listOfQueries)
            return request
        }

    }
}
