/*
 * Turns a Stop and its events into a StopUIModel for the bus stop detail screen. toStopUIModel
 * copies the stop's fields and calls buildBusesWithEvents, which groups events by sorting type and
 * maps each group with toBusWithEventsUIModel. getEventDateTime gives the time used both for
 * ordering and for display.
 */
package com.sydera.logic.usecase.livetimes;

import android.support.annotation.NonNull;

import com.sydera.model.stopevent.Event;
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.DateUtils;
import com.sydera.views.busstop.detail.BusWithEventsUIModel;
import com.sydera.views.busstop.detail.EventUIModel;
import com.sydera.views.busstop.detail.StopUIModel;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class BusStopMapper {
    public StopUIModel toStopUIModel(Stop stop, @SortingType int sorted) {
        return StopUIModel.builder()
                .stopLabel(stop.getStopLabel())
                .name(stop.getName())
                .distanceFromUserInMinutes(stop.getDistanceFromUserInMinutes())
                .geoCode(stop.getGeoCode())
                .timestamp(System.currentTimeMillis())
                .busesWithEvents(buildBusesWithEvents(stop, sorted))
                .build();
    }

    protected List<BusWithEventsUIModel> buildBusesWithEvents(Stop stop, @SortingType int sorted) {
        Observable<List<Event>> eventsByBus;

        switch (sorted) {
            case 1:
                eventsByBus = Observable.a(stop.getEventsSortedByBusesAndArrivals());
                break;

            // A null event list is treated as empty, giving no rows instead of failing; events are
            // compared with DateUtils.compareDatesNullSafe on getEventDateTime.
            case 2:
                // the four earliest events, each one as a group of its own
                eventsByBus = Observable.a(stop.getEvents() == null ? new ArrayList<>() : stop.getEvents())
                        .a((event, event2) -> DateUtils.compareDatesNullSafe(
                                getEventDateTime(event),
                                getEventDateTime(event2)))
                        .c(4L).f(Collections::singletonList);
                break;

            default:
                eventsByBus = Observable.a(stop.getEventsSortedByBusesAndArrivals());
                break;
        }

        // toBusWithEventsUIModel reads events.get(0), so a group needs at least one event; this
        // predicate is false for empty groups.
        return eventsByBus.a((Predicate<List<Event>>) events -> !events.isEmpty())
                .f(this::toBusWithEventsUIModel)
                .k()
                .a();
    }

    /**
     * Service number, id, mode and destination board come from the first event's trip, which
     * stands for the whole group. Each event is marked live when it has a live departure time.
     */
    @NonNull
    protected BusWithEventsUIModel toBusWithEventsUIModel(@NonNull List<Event> events) {
        return BusWithEventsUIModel.builder()
                .serviceNumber(events.get(0).getTrip().getService().getServiceNumber())
                .serviceId(events.get(0).getTrip().getService().getServiceId())
                .mode(events.get(0).getTrip().getService().getMode())
                .destinationBoard(events.get(0).getTrip().getDestinationBoard())
                .events(Observable.a(events)
                        .f(event -> EventUIModel.builder()
                                .cancelled(event.isCancelled())
                                .live(event.getLiveDepartureTime() != null)
                                .dateTime(getEventDateTime(event))
                                .build())
                        .k()
                        .a()
                )
                .build();
    }

    /**
     * Falls back in order from live departure to scheduled departure to arrival. For example, no
     * live time, departure 10:05 and arrival 10:03 gives 10:05.
     */
    @NonNull
    protected Date getEventDateTime(Event event) {
        return event.getLiveDepartureTime() != null
                ? event.getLiveDepartureTime()
                : event.getDepartureTime() != null
                ? event.getDepartureTime()
                : event.getArrivalTime();
    }

    /**
     * Source-only marker for the sorting argument; the switch above handles 2 on its own and
     * treats 1 and every other value alike.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SortingType {
    }
}
