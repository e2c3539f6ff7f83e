/*
 * Builds the request body for live times along one timetabled journey. fromTimetableResult copies
 * the service number and direction from the result's service. It then reads the first timetable
 * row to set the origin stop label and departure time on the inner EstimatedTimetableRequest,
 * which is serialized under the "EstimatedTimetableRequest" key. The inner request formats the
 * departure as a date-only string, upper-cases the direction and fills a fixed header map when
 * constructed.
 */
package com.sydera.model.livetimes;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.itinerary.Service;
import com.sydera.model.servicetimetable.TimetableBusStop;
import com.sydera.model.servicetimetable.TimetableResult;
import com.sydera.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimetableLiveTimesRequest {
    @JsonProperty("EstimatedTimetableRequest")
    EstimatedTimetableRequest estimatedTimetableRequest = new EstimatedTimetableRequest();

    public EstimatedTimetableRequest getEstimatedTimetableRequest() {
        return estimatedTimetableRequest;
    }

    public static TimetableLiveTimesRequest fromTimetableResult(@NonNull TimetableResult timetableResult) {
        TimetableLiveTimesRequest timetableLiveTimesRequest = new TimetableLiveTimesRequest();
        timetableLiveTimesRequest.estimatedTimetableRequest.setService(timetableResult.getService().getServiceNumber());
        timetableLiveTimesRequest.estimatedTimetableRequest.setDirection(timetableResult.getService().getDirection());

        //first timetable row
        TimetableBusStop firstTimetableRow = (TimetableBusStop)timetableResult.getTimetableRows().get(0);
        if (firstTimetableRow != null) {
            timetableLiveTimesRequest.estimatedTimetableRequest.setOriginStopPointLabel(firstTimetableRow.getStopLabel());
            timetableLiveTimesRequest.estimatedTimetableRequest.setOriginDepartureTime(firstTimetableRow.getScheduledTime());
        }

        return timetableLiveTimesRequest;
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * TimetableLiveTimesRequest; the field initializer above creates it.
     */
    public class EstimatedTimetableRequest {
        private String originDepartureTime;
        private String originStopPointLabel;
        private String service;
        private String direction;
        private final Map<String, String> header = new HashMap<>();

        public EstimatedTimetableRequest() {
            header.put("channel", "mobile");
            header.put("retailOperation", "ukbus");
            header.put("ipAddress", "");
        }

        public void setOriginDepartureTime(Date originDepartureTime) {
            if (originDepartureTime != null) {
                // Only the calendar day is kept, followed by a literal Z, as in yyyy-MM-dd then Z.
                // The time of day is dropped, and which day results depends on the time zone
                // DateUtils's formatter uses.
                this.originDepartureTime = DateUtils.getFormatter("yyyy-MM-dd'Z'").format(originDepartureTime);
            } else {
                this.originDepartureTime = null;
            }
        }

        public void setOriginStopPointLabel(String originStopPointLabel) {
            this.originStopPointLabel = originStopPointLabel;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setDirection(Service.Direction direction) {
            // Sends the enum constant's name in upper case; a null direction throws
            // NullPointerException.
            this.direction = direction.name().toUpperCase();
        }

        public Map<String, String> getHeader() {
            return header;
        }

        public String getService() {
            return service;
        }

        public String getDirection() {
            return direction;
        }

        public String getOriginDepartureTime() {
            return originDepartureTime;
        }

        public String getOriginStopPointLabel() {
            return originStopPointLabel;
        }
    }
}
