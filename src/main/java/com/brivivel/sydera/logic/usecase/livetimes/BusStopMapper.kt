/*
 * Builds a StopUIModel from a Stop, putting an empty string or a default GeoCode in place of a
 * missing name, label or location. createStopUIModel passes the stop to groupEventsIntoBuses,
 * which groups the events by the sorting type and drops empty groups. buildBusWithEvents then
 * turns each group into one bus row. The class holds no state between calls.
 */
package com.brivivel.sydera.logic.usecase.livetimes

import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.stopevent.Event
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel
import com.brivivel.sydera.views.busstop.detail.EventUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel

/**
 * Mapper that can construct [StopUIModel] for provided [Stop] model.
 */
class BusStopMapper {
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class SortingType

    companion object

    fun createStopUIModel(stop: Stop, isFavorite: Boolean, @SortingType sortingType: Int): StopUIModel {
        return StopUIModel(
            stop.name ?: "",
            stop.geoCode ?: GeoCode(),
            stop.stopLabel ?: "",
            isFavorite,
            groupEventsIntoBuses(stop, sortingType)
        )
    }

    private fun groupEventsIntoBuses(stop: Stop, @SortingType sortingType: Int): List<BusWithEventsUIModel> {
        // Type 2 makes each event its own group, ordered by properTime, and gives an empty list
        // when events is null; type 1 and any unknown value use the stop's own grouped list.
        val events = when (sortingType) {
            1 -> stop.getEventsSortedByBusesAndArrivals()
            // every event becomes its own group, ordered by time
            2 -> stop.events?.sortedBy { it.properTime }?.map { listOf(it) } ?: listOf()
            else -> stop.getEventsSortedByBusesAndArrivals()
        }.filter { it.isNotEmpty() }

        return events.map { s -> buildBusWithEvents(s) }
    }

    private fun buildBusWithEvents(group: List<Event>): BusWithEventsUIModel =
        with(BusWithEventsUIModel.builder()) {
            // The row's name, service, mode and destination come from the group's last event;
            // empty groups were filtered out, so last() cannot throw.
            val lastEvent = group.last()
            setBusName(lastEvent.trip?.service?.serviceNumber)
            setService(group.last().trip?.service)
            setMode(group.last().trip?.service?.mode)
            setTowards(lastEvent.trip?.destinationBoard)
            // At most the first five events are shown, and an event with no properTime becomes a
            // null entry instead of being skipped. The live flag is set only when
            // liveDepartureTime is present.
            addEvents(group.take(5).map { (it.properTime?.let { time ->
                    EventUIModel(
                        time,
                        it.liveDepartureTime,
                        it.liveDepartureTime != null,
                        it.cancelled,
                        it.trip?.tripId
                    )
                }) })
            build()
        }
}
