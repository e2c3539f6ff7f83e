/*
 * Sorts bus route rows by time, using the live date when the row has one and the scheduled date
 * otherwise. Each item is cast to BusRouteRowUIModel, so any other type throws ClassCastException.
 */
package com.brivivel.sydera.views.home

import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel

class BusRouteDateComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues(
        (first as BusRouteRowUIModel).let { if (it.hasLiveTimeDate) it.liveDate else it.scheduledDate },
        (second as BusRouteRowUIModel).let { if (it.hasLiveTimeDate) it.liveDate else it.scheduledDate }
    )
}
