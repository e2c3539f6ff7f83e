/*
 * Converts a TimetableResult into a BusRouteUIModel for display. The date is the moment of
 * conversion. Service id, number and mode come from the service and stay null when there is no
 * service, while KML and towards are copied as they are. Every timetable row value passes through
 * toBusRouteRowUIModel, and the comparator orders the rows by ascending rowOrdinal.
 * getTimetableRows must not return null, since its values are read without a check.
 */
package com.sydera.logic.usecase.livetimes;

import android.support.annotation.NonNull;

import com.sydera.model.servicetimetable.TimetableBusStop;
import com.sydera.model.servicetimetable.TimetableResult;
import com.sydera.views.busstop.busroute.BusRouteRowUIModel;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

import org.androidannotations.annotations.EBean;

import io.reactivex.Observable;

import java.util.Date;

@EBean
public class TimetableServiceMapper {

    public TimetableServiceMapper() {
    }

    @NonNull
    public BusRouteUIModel toBusRouteUIModel(@NonNull TimetableResult timetableResult) {
        // The comparator subtracts ordinals: rows 3 and 5 give -2, so row 3 is placed before row
        // 5.
        BusRouteUIModel busRouteUIModel = BusRouteUIModel.builder()
                .date(new Date())
                .service(timetableResult.getService())
                .kml(timetableResult.getKML())
                .serviceId(timetableResult.getService() != null ? timetableResult.getService().getServiceId() : null)
                .serviceNumber(timetableResult.getService() != null ? timetableResult.getService().getServiceNumber() : null)
                .towards(timetableResult.getTowards())
                .mode(timetableResult.getService() != null ? timetableResult.getService().getMode() : null)
                .rows(Observable.a(timetableResult.getTimetableRows().values())
                        .f(this::toBusRouteRowUIModel)
                        .b((lhs, rhs) -> lhs.getRowOrdinal() - rhs.getRowOrdinal())
                        .a()).build();
        return busRouteUIModel;

    }

    @NonNull
    private BusRouteRowUIModel toBusRouteRowUIModel(TimetableBusStop stop) {

        // A row is realtime exactly when a live departure time exists, and departureTime then
        // takes that live time. Without a live time, departureTime falls back to the scheduled
        // time. For example, scheduled 10:05 with no live time gives departure 10:05 and not
        // realtime.
        BusRouteRowUIModel busRouteRowUIModel = BusRouteRowUIModel.builder()
                .realtime((stop.getLiveDepartureTime() == null ? false : true)) // realtime
                .departureTime((stop.getLiveDepartureTime() == null ? stop.getScheduledTime() : stop.getLiveDepartureTime()))
                .scheduledTime(stop.getScheduledTime())
                .geocode(stop.getGeocode())
                .stopLabel(stop.getStopLabel())
                .rowOrdinal(stop.getRowOrdinal())
                .name(stop.getName())
                .build();
        return busRouteRowUIModel;
    }
}
