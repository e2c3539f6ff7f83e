/*
 * One stop row of a service timetable, holding its label, name, position, row ordinal and
 * departure events, plus live state. applyLiveTimes overlays estimated calls matched by stop label
 * and visit number, updating liveDepartureTime and cancelled. getScheduledTime reads the first
 * event, and isDelayed compares it with the live time. distanceFromUser is transient, so it is not
 * kept through Java serialization.
 */
package com.sydera.model.servicetimetable;

import com.sydera.model.common.GeoCode;
import com.sydera.model.livetimes.EstimatedCall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Getter;

public class TimetableBusStop implements Serializable {

    private static final String logTag = "TimetableBusStop";

	private String stopLabel;

	private String name;
	private GeoCode geocode;

	/**
	 * Starts at -1 until set. matchesCall compares rowOrdinal + 1 with the call's visit number, so
	 * row 0 matches visit 1.
	 */
	private int rowOrdinal = -1;
	private List<TimetableEvent> events = new ArrayList<TimetableEvent>();
	
	/**
	 * Transient, so after Java deserialization it reads 0.
	 */
	private transient float distanceFromUser;
	
    @Getter Date liveDepartureTime;
    @Getter private boolean cancelled = false;

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public void setDistanceFromUser(float distanceFromUser) {
		this.distanceFromUser = distanceFromUser;
	}

	public void setEvents(List<TimetableEvent> events) {
		this.events = events;
	}

	public void setGeocode(GeoCode geocode) {
		this.geocode = geocode;
	}

	public void setLiveDepartureTime(Date liveDepartureTime) {
		this.liveDepartureTime = liveDepartureTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRowOrdinal(int rowOrdinal) {
		this.rowOrdinal = rowOrdinal;
	}

	public void setStopLabel(String stopLabel) {
		this.stopLabel = stopLabel;
	}

	@Override
	public String toString() {
		return "TimetableBusStop(stopLabel=" + this.getStopLabel() + ", name=" + this.getName() + ", geocode=" + this.getGeocode()
				+ ", rowOrdinal=" + this.getRowOrdinal() + ", events=" + this.getEvents() + ", distanceFromUser="
				+ this.getDistanceFromUser() + ", liveDepartureTime=" + this.getLiveDepartureTime() + ", cancelled=" + this.isCancelled()
				+ ")";
	}
	
	public TimetableBusStop(){}
	
	public String getStopLabel() {
		return stopLabel;
	}
	public String getName() {
		return name;
	}
	public GeoCode getGeocode() {
		return geocode;
	}

	public int getRowOrdinal() {
		return rowOrdinal;
	}

	public List<TimetableEvent> getEvents() {
		return events;
	}
	
	public float getDistanceFromUser() {
		return distanceFromUser;
	}

    public Date getLiveDepartureTime() {
        return liveDepartureTime;
    }

    /**
     * Reads only the "StopLabel" entry of the nested stop map and casts it to String.
     */
    public void setStop(Map<String, Object> stop){
        stopLabel = (String)stop.get("StopLabel");
    }
    
    /**
     * Returns the time at which the bus is first due to depart for this stop.
     *
     * @return The time at which the bus is first due to depart for this stop,
     * or null if there are no departure events for this stop.
     */
    public Date getScheduledTime() {
        // Only the first event counts; e.g. events at 10:00 and 10:30 give 10:00.
        Date scheduledTime = null;

        if (events.size() > 0) {
            scheduledTime = events.get(0).getScheduledDate();
        }
        
        return scheduledTime;
    }
    
    /**
     * Applies live times to this timetable stop if one of the requested stops
     * matches.
     *
     * @param estimatedCalls The estimated calls from which live times are to be
     * read.
     */
    public void applyLiveTimes(List<EstimatedCall> estimatedCalls) {
    	// Reset first so a stop that no call matches ends up not cancelled. liveDepartureTime is
    	// not reset here; TimetableResult.clearTimetableRowEvents clears it.
    	cancelled = false;	
    	if (estimatedCalls != null && stopLabel != null) {
    		for (EstimatedCall estimatedCall : estimatedCalls) {
    			if (!matchesCall(estimatedCall)) {
    				continue;
    			}
    			// Expected departure is preferred and expected arrival is the fallback. The loop
    			// does not stop at a match, so the last matching call sets the values.
    			liveDepartureTime = null == estimatedCall.getExpectedDepartureTime() ? estimatedCall.getExpectedArrivalTime() : estimatedCall.getExpectedDepartureTime();
    			cancelled = estimatedCall.isCancelled();
    		}
    	}
    }
    
    private boolean matchesCall(EstimatedCall estimatedCall) {
        // Both the label and the visit count must agree, so two rows for the same stop in one trip
        // are told apart; e.g. rowOrdinal 2 matches only visit number 3.
        return stopLabel.equals(estimatedCall.getStopPointLabel()) && (rowOrdinal + 1) == estimatedCall.getVisitNumber();
    }
    
    /**
     * True only when both times exist and the live time is strictly later: scheduled 10:00 with
     * live 10:02 is delayed, while equal or earlier times are not.
     */
    public boolean isDelayed() {

        final Date liveDepartureDate = liveDepartureTime;
        final Date scheduledDate = getScheduledTime();

        return null != liveDepartureDate && null != scheduledDate && liveDepartureDate.after(scheduledDate);
    }
}
