/*
 * Models the live-times answer for one stop: its label and the calls expected there. Each
 * MonitoredCall carries a service number, expected and scheduled times and a cancelled flag. The
 * call list is taken out of an object keyed "monitoredCall". Scheduled times can be set either as
 * Date or, through the "aimed" setters, as API strings parsed by DateUtils.parseApiDate.
 */
package com.sydera.model.livetimes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class StopMonitor {
    private String stopPointLabel;
    private List<MonitoredCall> monitoredCalls;

    public void setStopPointLabel(String stopPointLabel) {
        this.stopPointLabel = stopPointLabel;
    }

    public String getStopPointLabel() {
        return stopPointLabel;
    }

    public List<MonitoredCall> getMonitoredCalls() {
        return monitoredCalls;
    }

    // The list arrives wrapped in an object under the "monitoredCall" key.
    public void setMonitoredCalls(Map<String, List<MonitoredCall>> monitoredCalls) {
        // A map without the "monitoredCall" key leaves the list null.
        this.monitoredCalls = monitoredCalls.get("monitoredCall");
    }

    public static class MonitoredCall {
        private Date expectedDepartureTime;
        private Date scheduledDepartureTime;
        private Date scheduledArrivalTime;
        /**
         * The JSON key lineRef fills this field, so callers read the line reference as the service
         * number.
         */
        @JsonProperty("lineRef")
        private String serviceNumber;
        private boolean cancelled;

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setScheduledArrivalTime(Date scheduledArrivalTime) {
            this.scheduledArrivalTime = scheduledArrivalTime;
        }

        public void setScheduledDepartureTime(Date scheduledDepartureTime) {
            this.scheduledDepartureTime = scheduledDepartureTime;
        }

        public void setServiceNumber(String serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public String getServiceNumber() {
            return serviceNumber;
        }

        public Date getExpectedDepartureTime() {
            return expectedDepartureTime;
        }

        public Date getScheduledDepartureTime() {
            return scheduledDepartureTime;
        }

        public Date getScheduledArrivalTime() {
            return scheduledArrivalTime;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        /**
         * The expected time has only this String setter, while each scheduled time also has a Date
         * setter.
         */
        public void setExpectedDepartureTime(String expectedDepartureTime) {
            this.expectedDepartureTime = DateUtils.parseApiDate(expectedDepartureTime);
        }

        /**
         * Aimed times are stored in the scheduled fields, so this method and
         * setScheduledDepartureTime write the same field, and whichever runs last wins.
         */
        public void setAimedDepartureTime(String scheduledDepartureTime) {
            this.scheduledDepartureTime = DateUtils.parseApiDate(scheduledDepartureTime);
        }

        public void setAimedArrivalTime(String scheduledArrivalTime) {
            this.scheduledArrivalTime = DateUtils.parseApiDate(scheduledArrivalTime);
        }

    }
}
