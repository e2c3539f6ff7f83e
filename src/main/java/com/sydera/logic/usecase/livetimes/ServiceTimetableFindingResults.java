/*
 * Immutable outcome of a service timetable lookup: an int result type, an optional bus route UI
 * model and an optional error. Instances are built through the Lombok builder, and the explicit
 * getters flag the route and error as nullable.
 */
package com.sydera.logic.usecase.livetimes;

import android.support.annotation.Nullable;

import com.sydera.views.busstop.busroute.BusRouteUIModel;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ServiceTimetableFindingResults {

    final int resultType;
    private final BusRouteUIModel busRouteUIModel;
    private final Throwable error;

    public static ServiceTimetableFindingResultsBuilder builder() {
        return new ServiceTimetableFindingResultsBuilder();
    }

    @Nullable
    public BusRouteUIModel getBusRouteUIModel() {
        return busRouteUIModel;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    public int getResultType() {
        return resultType;
    }

}
