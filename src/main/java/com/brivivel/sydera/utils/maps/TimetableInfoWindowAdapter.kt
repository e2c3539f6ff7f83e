/*
 * Fills a bus stop info window for timetable markers by looking up the route row at the tapped
 * marker's position and returning its name or label.
 */
package com.brivivel.sydera.utils.maps

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel

class TimetableInfoWindowAdapter(
    context: Context,
    private val busRouteUIModel: BusRouteUIModel
) :
    AbstractBusStopInfoWindowAdapter(context) {
    /**
     * Returns null when no row of the route matches the position.
     */
    override fun getStopName(latLng: LatLng): String? {
        val busStop: BusRouteRowUIModel? = busRouteUIModel.findTimetableBusStop(latLng)
        return busStop?.name
    }

    override fun getStopLabel(latLng: LatLng): String? {
        val busStop: BusRouteRowUIModel? = busRouteUIModel.findTimetableBusStop(latLng)
        return busStop?.stopLabel
    }
}
