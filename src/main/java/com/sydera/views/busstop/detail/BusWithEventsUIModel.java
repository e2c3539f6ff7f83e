/*
 * Plain data holder for one bus line at a stop and its upcoming events, with constructors,
 * accessors, equals, toString and a builder supplied by Lombok.
 */
package com.sydera.views.busstop.detail;

import com.sydera.model.itinerary.ItineraryLeg;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.ToString;

/**
 * Model used to display each bus and it's events in the UI
 */
@AllArgsConstructor(suppressConstructorProperties = true)
@NoArgsConstructor
@Data
@Builder
@ToString
public class BusWithEventsUIModel {
    protected String busName;
    protected String serviceId;
    protected String towards;
    protected ItineraryLeg.TransportMode mode;
    /**
     * The builder gets a one-at-a-time adder for events.
     */
    @Singular
    protected List<EventUIModel> events;
}
