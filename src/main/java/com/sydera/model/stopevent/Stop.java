/*
 * A stop's identity, location and distance from the user, plus the list of upcoming Events
 * assigned to it. applyLiveTimes matches StopMonitor calls against the events by service number
 * and scheduled departure, stores live times and cancellations on those same events, then prunes
 * ones whose departure has passed. getEventsSortedByBusesAndArrivals filters the events by
 * cancellation and time and builds lists of events keyed by service and destination, ordered by
 * live time, else scheduled time. The events list and distance are transient, so neither survives
 * Java serialization. estimatedSizeClass grows with the number of events.
 */
package com.sydera.model.stopevent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.Constants;
import com.sydera.model.common.GeoCode;
import com.sydera.model.livetimes.StopMonitor;
import com.sydera.utils.CLog;
import com.sydera.utils.DateUtils;
import com.sydera.utils.cache.Cacheable;

import io.reactivex.b.g;
import io.reactivex.b.j;
import io.reactivex.c.a_2;
import io.reactivex.n;
import io.reactivex.q;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class Stop implements Cacheable, Serializable {

	private static final String logTag = Stop.class.getCanonicalName();

	private String stopLabel;
	@JsonProperty("SMSCode")
	private String SMSCode;
	private String name;
	/**
	 * Transient; filled by setDistanceFromUser or setWalkLeg and read by
	 * getDistanceFromUserInMinutes.
	 */
	private transient int distanceFromUser;
	@JsonProperty("Geocode")
	private GeoCode geoCode;

	/**
	 * After Java deserialization this is null, because field initialisers don't run for a
	 * Serializable class, and setEvents also accepts null, so every reader checks for null first.
	 */
	@Nullable
	private transient List<Event> events = new ArrayList<>();

	public Stop() {
	}

	public void setDistanceFromUser(int distanceFromUser) {
		this.distanceFromUser = distanceFromUser;
	}

	public void setEvents(@Nullable List<Event> events) {
		this.events = events;
	}

	public void setGeoCode(GeoCode geoCode) {
		this.geoCode = geoCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSMSCode(String SMSCode) {
		this.SMSCode = SMSCode;
	}

	public void setStopLabel(String stopLabel) {
		this.stopLabel = stopLabel;
	}

	@Override
	public String toString() {
		return "Stop(stopLabel=" + this.getStopLabel() + ", SMSCode=" + this.getSMSCode() + ", name=" + this.getName() + ", distanceFromUser=" + this.getDistanceFromUser() + ", geoCode=" + this.getGeoCode() + ", events=" + this.getEvents() + ")";
	}

	public String getStopLabel() {
		return stopLabel;
	}

	public String getSMSCode() {
		return SMSCode;
	}

	public String getName() {
		return name;
	}

	public int getDistanceFromUser() {
		return distanceFromUser;
	}

	public GeoCode getGeoCode() {
		return geoCode;
	}

	@Nullable
	public List<Event> getEvents() {
		return events;
	}

	public String getTowardsName() {
		if (events != null && events.size() > 0) {
			return events.get(0).getTowardsName();
		}

		return null;
	}

	public void setWalkLeg(Stop.WalkLeg walkLeg) {
		// walkLeg and its leg path must be non-null; only the total distance is kept.
		this.distanceFromUser = walkLeg.getLegPath().getTotalDistance();
	}

	private static class WalkLeg {
		LegPath legPath;

		public void setLegPath(LegPath legPath) {
			this.legPath = legPath;
		}

		public LegPath getLegPath() {
			return legPath;
		}
	}

	private static class LegPath {
		int totalDistance;

		public void setTotalDistance(int totalDistance) {
			this.totalDistance = totalDistance;
		}

		public int getTotalDistance() {
			return totalDistance;
		}
	}

	/**
	 * Joins the distinct destination boards of all events, e.g. boards A, B, A give "A, B" or "B,
	 * A", since the HashSet merges duplicates and fixes no order; every event needs a trip.
	 */
	public String getNearbyTowards() {
		if (events != null && events.size() > 0) {
			Set<String> places = new HashSet<>();
			for (Event event : events) {
				places.add(event.getTrip().getDestinationBoard());
			}

			if (places.size() > 0) {
				StringBuilder builder = new StringBuilder();
				for (Iterator<String> iterator = places.iterator(); iterator.hasNext(); ) {
					String place = iterator.next();
					builder.append(place);
					if (iterator.hasNext()) {
						builder.append(", ");
					}
				}

				return builder.toString();
			}
		}

		return null;
	}

	public void removeOldEventsWithoutLifetimes() {
		if (events != null) {
			long now = System.currentTimeMillis();
			// Walks backwards so removing index i doesn't shift entries not yet visited.
			for (int i = events.size() - 1; i >= 0; i--) {
				Event event = events.get(i);
				if (event != null) {
					long scheduledDeparture = event.getDepartureTime() != null ? event.getDepartureTime().getTime() : 0L;
					long liveDeparture = event.getLiveDepartureTime() != null ? event.getLiveDepartureTime().getTime() : 0L;
					// A live time takes precedence: an event whose scheduled time has passed but
					// whose live time is still ahead is kept, and an event with neither time
					// counts as departed at 0 and is removed. Null entries are left in place.
					if (liveDeparture > 0) {
						if (liveDeparture < now) {
							//remove if live departure time has passed
							events.remove(i);
						}
					} else if (scheduledDeparture < now && liveDeparture == 0) {
						//remove if scheduled departure time has passed (and there is no live time)
						CLog.debug(logTag, "remove old event for " + event.getServiceNumber());
						events.remove(i);
					}
				}
			}
		}
	}

	public List<List<Event>> getEventsSortedByBusesAndArrivals() {
		return getEventsSortedByBusesAndArrivals(System.currentTimeMillis());
	}

	/**
	 * Passing now as 0 turns off the time filter but still drops cancelled events.
	 */
	public List<List<Event>> getEventsSortedByBusesAndArrivals(long now) {
		if (events == null) {
			return new ArrayList<List<Event>>();
		}

		return (List) n.a(events)
			.a((j<Event>) event -> !event.isCancelled())
			.a((j<Event>) event -> {
				if (now == 0) {
					return true;
				}
				long scheduledDeparture = event.getDepartureTime() != null ? event.getDepartureTime().getTime() : 0L;
				long liveDeparture = event.getLiveDepartureTime() != null ? event.getLiveDepartureTime().getTime() : 0L;
				// With a live time, the event stays until Constants.twoMinutesInSecondsMillis
				// after it; otherwise it stays for 30 s after the scheduled time, e.g. at 12:00:00
				// a scheduled 11:59:40 is kept and 11:59:20 is dropped.
				if (liveDeparture > 0) {
					return (now - Constants.twoMinutesInSecondsMillis) < liveDeparture;
				} else if ((now - TimeUnit.SECONDS.toMillis(30)) < scheduledDeparture) {
					//display bus up to 30s after scheduled departure
					return true;
				}
				return false;
			})
			.e(event -> event.getTrip().getService().getServiceId() + event.getTrip().getDestinationBoard())
			.b((g) ((g<a_2, q>) group -> group.b((Comparator<Event>) (first, second) -> DateUtils.compareDatesNullSafe(first.getLiveDepartureTime() != null ? first.getLiveDepartureTime() : first.getDepartureTime(), second.getLiveDepartureTime() != null ? second.getLiveDepartureTime() : second.getDepartureTime())).c()))
			.b((Comparator<List<Event>>) (first, second) -> DateUtils.compareDatesNullSafe(first.get(0).getLiveDepartureTime() != null ? first.get(0).getLiveDepartureTime() : first.get(0).getDepartureTime(), second.get(0).getLiveDepartureTime() != null ? second.get(0).getLiveDepartureTime() : second.get(0).getDepartureTime()))
			.a();
	}

	/**
	 * One for the stop plus one per event, e.g. 5 events give 6.
	 */
	@Override public int estimatedSizeClass() {
		int size = 0;
		if (events != null) {
			size = events.size();
		}
		return 1 + size;
	}

	/**
	 * Returns the first event, in list order, of the given service number whose scheduled
	 * departure lies within Constants.twoMinutesInSecondsMillis of the given time, or null.
	 */
	private Event findDepartingEvent(List<List<Event>> eventsSortedByBusesAndArrivals, String serviceNumber, Date scheduledDepartureTime) {
		if (eventsSortedByBusesAndArrivals == null || scheduledDepartureTime == null) {
			return null;
		}

		for (List<Event> eventsForBus : eventsSortedByBusesAndArrivals) {
			//skip groups that aren't this bus
			if (!eventsForBus.get(0).getServiceNumber().equals(serviceNumber)) {
				continue;
			}

			if (eventsForBus != null) {
				for (Event event : eventsForBus) {
					if (event != null && event.getDepartureTime() != null) {
						long timeDiff = Math.abs(event.getDepartureTime().getTime() - scheduledDepartureTime.getTime());
						if (timeDiff <= Constants.twoMinutesInSecondsMillis) {
							//scheduled times match within the tolerance
							return event;
						}
					}
				}
			}
		}

		return null;
	}

	public void applyLiveTimes(@NonNull StopMonitor stopMonitor) {
		//print events for debugging
		List<List<Event>> eventsSortedByBusesAndArrivals = getEventsSortedByBusesAndArrivals(0);
		for (List<Event> eventsForBus : eventsSortedByBusesAndArrivals) {
			for (Event event : eventsForBus) {
				Log.v(logTag, String.format("Bus %s, scheduled time: %s", event.getServiceNumber(), event.getDepartureTime() == null ? "missing" : DateUtils.formatDate("HH:mm", event.getDepartureTime())));
			}
		}

		for (StopMonitor.MonitoredCall monitoredCall : stopMonitor.getMonitoredCalls()) {
			Event event = findDepartingEvent(eventsSortedByBusesAndArrivals, monitoredCall.getServiceNumber(), monitoredCall.getScheduledDepartureTime());
			if (event != null) {
				Log.v(logTag, "event canceled:" + event.isCancelled() + "monitoredCall canceled:" + monitoredCall.isCancelled());
				// The lists hold the stop's own Event objects, so these setters update events
				// directly.
				event.setLiveDepartureTime(monitoredCall.getExpectedDepartureTime());
				event.setCancelled(monitoredCall.isCancelled());
			}
		}

		// Pruning runs after live times are applied, so a late bus whose live time is still ahead
		// survives.
		removeOldEventsWithoutLifetimes();
	}

	public int getDistanceFromUserInMinutes() {
		// E.g. 200 gives round(2.99) = 3 and 30 gives 0, which becomes 1.
		int walkingMinutes = (int) Math.round(getDistanceFromUser()/67.0); // assumes a walking speed of 67 distance units per minute
		return walkingMinutes <= 0
		       ? 1	// Make sure everything is at LEAST 1 minute.
		       : walkingMinutes;
	}

	/**
	 * Scans events in stored order, not by time, skipping cancelled ones; each event needs a trip
	 * and service.
	 */
	public Event getFirstEvent(String serviceId) {
		if (serviceId != null && getEvents() != null) {
			for (Event event : getEvents()) {
				if (event.isCancelled()) {
					continue;
				}
				if (serviceId.equals(event.getTrip().getService().getServiceId())) {
					return event;
				}
			}
		}

		return null;
	}

	/**
	 * Uses the time-filtered lists, so departed events are ignored, and returns the scheduled
	 * rather than live departure of the first matching list's first event; serviceId must be
	 * non-null.
	 */
	@Nullable public Date getDepartureTimeForService(String serviceId) {
		List<List<Event>> eventsSortedByBusesAndArrivals = getEventsSortedByBusesAndArrivals();
		for (List<Event> eventsForBus : eventsSortedByBusesAndArrivals) {

			if (eventsForBus == null || eventsForBus.size() <= 0) {
				continue;
			}

			Event event = eventsForBus.get(0);
			if (serviceId.equals(event.getTrip().getService().getServiceId())) {
				return event.getDepartureTime();
			}
		}

		return null;
	}
}
