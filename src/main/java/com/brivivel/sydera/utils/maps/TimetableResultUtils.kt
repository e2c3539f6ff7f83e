/*
 * Turns the rows of a bus route into map markers. Each row's icon is chosen by a rule, and
 * TimetableRowMarker places the marker at the row's coordinates with a matching icon and anchor.
 */
package com.brivivel.sydera.utils.maps

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.brivivel.sydera.R
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel

object TimetableResultUtils {
    @JvmStatic
    fun getMarkerOptions(
        context: Context,
        busRouteUIModel: BusRouteUIModel?
    ) = mutableListOf<MarkerOptions>().apply {
        // The icon comes from rowOrdinal, not from list position. With three rows of ordinals 0, 1
        // and 2, the icons are start, intermediate and end. A single row gets the start icon
        // because 0 is checked first.
        busRouteUIModel?.routeRows?.forEach { timetableRow ->
            var icon =
                when (val rowOrdinal = timetableRow.rowOrdinal) {
                    0 -> R.drawable.ic_marker_start_busstop
                    busRouteUIModel.routeRows!!.size - 1 -> R.drawable.ic_marker_end_busstop
                    else -> R.drawable.ic_marker_intermediate_busstop
                }
            add(TimetableRowMarker(timetableRow, icon).getMarkerOptions(context))
        }
    }

    /**
     * Every row gets the same generic icon, with no start or end marking.
     */
    fun getPlainMarkerOptions(
        context: Context,
        busRouteUIModel: BusRouteUIModel?
    ) = mutableListOf<MarkerOptions>().apply {
        busRouteUIModel?.routeRows?.forEach { timetableRow ->
            var icon = R.drawable.ic_marker_generic
            add(TimetableRowMarker(timetableRow, icon).getMarkerOptions(context))
        }
    }

    class TimetableRowMarker(var timetableRow: BusRouteRowUIModel, @DrawableRes var iconRes: Int) {
        fun getMarkerOptions(context: Context): MarkerOptions{
            val markerOptions = MarkerOptions()
            // Requires a non-null stopGeoCode; a row without one throws here.
            markerOptions.position(LatLng(timetableRow.stopGeoCode!!.latitude, timetableRow.stopGeoCode!!.longitude))
            markerOptions.icon(MapsUtils().getBitmapDescriptor(context, iconRes))
            // The anchor is set from the same resource so that start and end icons sit correctly
            // on the stop.
            MapsUtils().updateIconAnchor(markerOptions, iconRes)
            return markerOptions
        }
    }
}
