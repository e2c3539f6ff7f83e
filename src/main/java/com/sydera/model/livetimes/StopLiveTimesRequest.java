/*
 * Builds the JSON request body for live times at a set of stops. fromStops makes one
 * StopMonitorQuery per stop, holding the stop label and a filter for each service found there, and
 * stores them in the StopMonitorRequest the new request already holds. The nested single-key maps
 * shape the JSON, so queries sit under "stopMonitorQuery" and filters under "servicesFilter".
 * StopMonitorRequest also carries a fixed 60-minute look-ahead and a header map filled in its
 * constructor.
 */
package com.sydera.model.livetimes;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.stopevent.Event;
import com.sydera.model.stopevent.Stop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StopLiveTimesRequest {
    @JsonProperty("StopMonitorRequest")
    private StopMonitorRequest stopMonitorRequest = new StopMonitorRequest();

    public void setStopMonitorRequest(StopMonitorRequest stopMonitorRequest) {
        this.stopMonitorRequest = stopMonitorRequest;
    }

    public StopMonitorRequest getStopMonitorRequest() {
        return stopMonitorRequest;
    }

    /**
     * Queries follow the order of the stops list. An empty list still yields a wrapped, empty
     * query list.
     */
    public static StopLiveTimesRequest fromStops(@NonNull List<Stop> stops) {
        StopLiveTimesRequest stopLiveTimesRequest = new StopLiveTimesRequest();
        List<StopLiveTimesRequest.StopMonitorQuery> stopMonitorQueries = new ArrayList<>();

        for (Stop stop : stops) {
            StopMonitorQuery query = new StopMonitorQuery();
            query.setStopPointLabel(stop.getStopLabel());

            // one service filter per service calling at the stop
            List<String> services = new ArrayList<>();
            // Each inner list groups the events of one service, so its first event gives the
            // service number; each inner list must hold at least one event, or get(0) throws.
            for (List<Event> sameServiceDifferentArrivalTimes : stop.getEventsSortedByBusesAndArrivals()) {
                services.add(sameServiceDifferentArrivalTimes.get(0).getServiceNumber());
            }
            query.setServices(services);

            stopMonitorQueries.add(query);
        }

        stopLiveTimesRequest.getStopMonitorRequest().setStopMonitorQueries(stopMonitorQueries);

        return stopLiveTimesRequest;
    }

    public static class StopMonitorRequest {
        private Map<String, List<StopMonitorQuery>> stopMonitorQueries;
        /**
         * Set to 60 and exposed only through a getter, so every request sends the same look-ahead.
         */
        private final int lookAheadMinutes = 60;
        private final Map<String, String> header = new HashMap<>();

        public StopMonitorRequest() {
            header.put("channel", "mobile");
            header.put("retailOperation", "ukbus");
            header.put("ipAddress", "");
        }

        public int getLookAheadMinutes() {
            return lookAheadMinutes;
        }

        public Map<String, String> getHeader() {
            return header;
        }

        public Map<String, List<StopMonitorQuery>> getStopMonitorQueries() {
            return stopMonitorQueries;
        }

        public void setStopMonitorQueries(List<StopMonitorQuery> stopMonitorQueries) {
            // Each call replaces the whole wrapper with a new single-key map; singletonMap is
            // immutable, so the wrapper cannot be edited in place.
            this.stopMonitorQueries = Collections.singletonMap("stopMonitorQuery", stopMonitorQueries);
        }
    }

    public static class StopMonitorQuery {
        private String stopPointLabel;
        private Map<String, List<Map<String, String>>> servicesFilters;

        public void setStopPointLabel(String stopPointLabel) {
            this.stopPointLabel = stopPointLabel;
        }

        public String getStopPointLabel() {
            return stopPointLabel;
        }

        public Map<String, List<Map<String, String>>> getServicesFilters() {
            return servicesFilters;
        }

        // Builds {"servicesFilter": [{"filter": service}, ...]}
        public void setServices(List<String> services) {
            List<Map<String, String>> servicesMaps = new ArrayList<>();
            servicesFilters = Collections.singletonMap("servicesFilter", servicesMaps);

            for (String service : services) {
                Map<String, String> filter = Collections.singletonMap("filter", service);
                servicesMaps.add(filter);
            }

        }
    }

}
