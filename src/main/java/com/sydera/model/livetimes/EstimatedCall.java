/*
 * Holds one stop call of a live timetable as read from the API: stop label and name, visit number,
 * destination, timing-point and cancelled flags, plus four times stored as Date. Lombok generates
 * the getters, setters and toString. The four hand-written setters take String, so each time is
 * converted by DateUtils.parseApiDate as it is set.
 */
package com.sydera.model.livetimes;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.utils.DateUtils;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class EstimatedCall {
    private String stopPointLabel;
    private String stopPointName;
    private int visitNumber;
    private String destinationDisplay;
    private boolean timingPoint;
    private boolean cancelled;
    /**
     * The JSON key is named explicitly here; the other three times are matched by their setter
     * names.
     */
    @JsonProperty("expectedArrivalTime")
    private Date expectedArrivalTime;
    private Date expectedDepartureTime;
    private Date aimedArrivalTime;
    private Date aimedDepartureTime;

    // The API delivers times as strings; they are parsed on assignment.
    public void setExpectedArrivalTime(String expectedArrivalTime) {
        this.expectedArrivalTime = DateUtils.parseApiDate(expectedArrivalTime);
    }

    public void setExpectedDepartureTime(String expectedDepartureTime) {
        this.expectedDepartureTime = DateUtils.parseApiDate(expectedDepartureTime);
    }

    public void setAimedArrivalTime(String aimedArrivalTime) {
        this.aimedArrivalTime = DateUtils.parseApiDate(aimedArrivalTime);
    }

    public void setAimedDepartureTime(String aimedDepartureTime) {
        this.aimedDepartureTime = DateUtils.parseApiDate(aimedDepartureTime);
    }
}
