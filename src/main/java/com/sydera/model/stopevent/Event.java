/*
 * A serializable record of one trip calling at a stop: scheduled arrival and departure, an
 * optional live departure, a cancelled flag, a KML string and a walk duration. Scheduled times can
 * be set either as Dates or from maps whose "value" entry DateUtils.parseApiDate parses. The
 * towards name, service number and delay flag are derived on request from the trip and these times
 * rather than stored.
 */
package com.sydera.model.stopevent;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.itinerary.Trip;
import com.sydera.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class Event implements Serializable {

	private Trip trip;
	private String stopLabel;
	private Date arrivalTime;

	@JsonProperty("KML")
	private String KML;
	private Date departureTime;
	/**
	 * Transient, so Java serialization drops it; a deserialized event has no live time and reports
	 * not delayed until a live time is set again.
	 */
	private transient Date liveDepartureTime;

	private boolean cancelled;

	String walkDuration;

	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	public void setKML(String KML) {
		this.KML = KML;
	}

	public void setLiveDepartureTime(Date liveDepartureTime) {
		this.liveDepartureTime = liveDepartureTime;
	}

	public void setStopLabel(String stopLabel) {
		this.stopLabel = stopLabel;
	}

	public void setTrip(Trip trip) {
		this.trip = trip;
	}

	public void setWalkDuration(String walkDuration) {
		this.walkDuration = walkDuration;
	}

	public String getStopLabel() {
		return stopLabel;
	}

	public Trip getTrip() {
		return trip;
	}

	public String getWalkDuration() {
		return walkDuration;
	}

	public String getKML() {
		return KML;
	}

	public Date getArrivalTime() {
		return arrivalTime;
	}

	public Date getDepartureTime() {
		return departureTime;
	}

	public Date getLiveDepartureTime() {
		return liveDepartureTime;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Only the "value" entry is read and the map itself must be non-null.
	 */
	public void setScheduledArrivalTime(Map<String, String> ServiceArrival) {
		this.arrivalTime = DateUtils.parseApiDate(ServiceArrival.get("value"));
	}

	public void setScheduledDepartureTime(Map<String, String> ServiceDeparture) {
		this.departureTime = DateUtils.parseApiDate(ServiceDeparture.get("value"));
	}

	/**
	 * Null when the trip, its service or the description is missing.
	 */
	public String getTowardsName() {
		if(trip == null || trip.getService() == null || trip.getService().getDescription() == null) {
			return null;
		}
		else {
			String towards = trip.getService().getDescription();
			// Only the first " - " splits, so "Town - Airport" gives "Airport" and "A - B - C"
			// gives "B - C"; with no separator the whole description is returned.
			int seperatorIndex = towards.indexOf(" - ");
			if(seperatorIndex >= 0) {
				towards = towards.substring(seperatorIndex + 3);
			}

			return towards;
		}
	}

	public String getServiceNumber() {
		if(trip == null || trip.getService() == null) {
			return null;
		} else {
			return trip.getService().getServiceNumber();
		}
	}

	/**
	 * Delayed only when the live time is strictly after the scheduled departure, or after the
	 * arrival when departure is missing; equal times, or either time absent, give false.
	 */
	public boolean isDelayed() {
		Date timeToCompare = departureTime == null ? arrivalTime : departureTime;
		return (liveDepartureTime != null && timeToCompare != null) && liveDepartureTime.after(timeToCompare);
	}
}
