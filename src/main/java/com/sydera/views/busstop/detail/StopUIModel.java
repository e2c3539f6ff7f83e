/*
 * Data holder for one stop's display state: label, name, buses with their events, location,
 * distance from the user in minutes and last refresh time, with accessors and a builder supplied
 * by Lombok.
 */
package com.sydera.views.busstop.detail;

import com.sydera.model.common.GeoCode;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.ToString;

@AllArgsConstructor(suppressConstructorProperties = true)
@NoArgsConstructor
@Data
@Builder
@ToString
public class StopUIModel {
    protected String stopLabel;
    protected String name;
    @Singular
    protected List<BusWithEventsUIModel> busWithEvents;
    protected GeoCode geoCode;
    protected int distanceFromUserInMinutes;
    protected long lastRefreshTime;
}
