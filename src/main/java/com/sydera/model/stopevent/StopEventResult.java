/*
 * Holds a parsed stop event response: stops arrive wrapped under "Stop" and events under "Event".
 * setEvents hands each stop the events whose stop label equals its own, so setStops must be called
 * first; otherwise the initial empty stop list receives nothing.
 */
package com.sydera.model.stopevent;

import com.sydera.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StopEventResult {

	private String requestId;
	public void setRequestId(String requestId) { this.requestId = requestId; }
	public String getRequestId() { return requestId; }

	private List<Stop> stops = new ArrayList<>();
	private List<Event> events = new ArrayList<>();

	public StopEventResult() {
	}

	public List<Stop> getStops() {
		return stops;
	}

	public List<Event> getEvents() {
		return events;
	}

	public void setStops(Map<String, List<Stop>> stops) {
		this.stops = stops.get("Stop");
	}

	public void setEvents(Map<String, List<Event>> events) {
		this.events = events.get("Event");

		for (Stop stop : this.stops) {
			stop.setEvents(eventsForStop(stop));
		}
	}

	private List<Event> eventsForStop(final Stop stop) {
		return CollectionUtils.filter(this.events, new CollectionUtils.Predicate<Event>() {
			@Override
			public boolean apply(Event event) {
				// Each stop needs a non-null label; events with a null label match no stop.
				return stop.getStopLabel().equals(event.getStopLabel());
			}
		});
	}

}
