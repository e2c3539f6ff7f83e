/*
 * Turns a TimetableResult into a BusRouteUIModel for one service id. It picks the matching
 * service, copies the route-level fields and converts every timetable stop into a row model. Rows
 * are sorted by ordinal and collected with blockingGet on the calling thread, so the caller gets a
 * complete model. A cancelled service marks every row cancelled; otherwise each stop keeps its own
 * flag.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.servicetimetable.TimetableBusStop
import com.brivivel.sydera.model.servicetimetable.TimetableResult
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import io.reactivex.Observable

class TimetableServiceMapper {

    /**
     * A null service, which means no service id matched, never forces a row to be cancelled.
     */
    private fun buildRowForStop(service: Service?, timetableBusStop: TimetableBusStop): BusRouteRowUIModel =
        buildRow(timetableBusStop, service != null && service.isCancelled)

    /**
     * Sorts rows ascending: ordinals 3, 1, 2 come out as 1, 2, 3.
     */
    private fun compareRowOrdinal(busRouteRowUIModel: BusRouteRowUIModel, other: BusRouteRowUIModel): Int =
        busRouteRowUIModel.rowOrdinal - other.rowOrdinal


    /**
     * The display date is the live departure time when there is one, and the scheduled time
     * otherwise. stop and rowOrdinal must be non-null, or the !! throws.
     */
    private fun buildRow(entry: TimetableBusStop, isAllCancelledStops: Boolean): BusRouteRowUIModel {
        return BusRouteRowUIModel.builder()
            .hasLiveTimeDate(entry.liveDepartureTime != null)
            .displayDate(if (entry.liveDepartureTime != null) entry.liveDepartureTime else entry.getScheduledTime())
            .scheduledDate(entry.getScheduledTime())
            .liveDate(entry.liveDepartureTime)
            .stopGeoCode(entry.geocode)
            .stopLabel(entry.stop!!.stopLabel)
            .rowOrdinal(entry.rowOrdinal!!)
            .name(entry.name)
            .isCancelled(isAllCancelledStops || entry.isCancelled)
            .build()
    }

    fun buildBusRouteUIModel(
        timetableResult: TimetableResult,
        serviceId: String
    ): BusRouteUIModel {
        // The first service with an equal id wins. A null list or no match leaves it null, and the
        // model is then built with null service fields.
        val serviceOpt = timetableResult.services.services
            ?.firstOrNull { it.serviceId == serviceId }

        val mode = serviceOpt?.mode
        return BusRouteUIModel.createBuilder()
            .withService(serviceOpt)
            .withKmlUrl(timetableResult.KML)
            .withServiceId(serviceOpt?.serviceId)
            .withServiceNumber(serviceOpt?.serviceNumber)
            .withTowards(serviceOpt?.description)
            .withTransportMode(mode)
            .withRouteRows(Observable.fromIterable(timetableResult.timetableRowsWrapper.timetableRows.values)
                               .map {
                                   buildRowForStop(serviceOpt, it)
                               }
                               .toSortedList(this::compareRowOrdinal)
                               .blockingGet())
            .withNearWithUser(timetableResult.nearWithUser)
            .withSelectedTimetableColumnId(timetableResult.selectedTimetableColumnId)
            .withHasEarlierTimetable(timetableResult.hasEarlierTimetable)
            .withHasLaterTimetable(timetableResult.hasLaterTimetable)
            .build()
    }
}
