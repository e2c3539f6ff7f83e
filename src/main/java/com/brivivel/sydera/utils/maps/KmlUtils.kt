/*
 * Converts the line strings of a parsed KML document into map polylines. Each Placemark that has a
 * lineString becomes one polyline whose colour comes from its style URL and, for bus lines, from
 * the itinerary status. When a map is given, each polyline is also added to it straight away, and
 * walking lines get a dotted pattern there. The resulting options are returned in document order.
 */
package com.brivivel.sydera.utils.maps

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.model.sckml.Placemark
import java.util.StringTokenizer

/**
 * Utility class for displaying KML lines in a google map
 */
class KmlUtils
{
    companion object
    {
        private const val BUS_STYLE_URL = "#bus"
        private const val WALK_STYLE_URL = "#walk"
    }
    private fun getColor(colorRes: Int, context: Context): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    // "#bus" is coloured by status, with blue for a null or unlisted status; "#walk" uses the stop
    // pointer colour; any other style is transparent.
    private fun getColorFromStyle(styleUrl: String?, status: Status?, context: Context): Int {
        return if (BUS_STYLE_URL == styleUrl) {
            if (status != null) {
                when (status) {
                    Status.HIGH -> getColor(R.color.route_purple, context)
                    Status.MEDIUM -> getColor(R.color.route_red, context)
                    Status.LOW -> getColor(R.color.route_green, context)
                    Status.EDUCATION -> getColor(R.color.route_orange, context)
                    Status.BUSINESS -> getColor(R.color.route_gray, context)
                    else -> getColor(R.color.route_blue, context)
                }
            } else {
                getColor(R.color.route_blue, context)
            }
        } else if (WALK_STYLE_URL == styleUrl) {
            getColor(R.color.marker_stop_pointer, context)
        } else {
            getColor(R.color.transparent, context)
        }
    }

    private fun lineStringToPolylineOptions(placemark: Placemark, status: Status?, context: Context, map: GoogleMap?): PolylineOptions {
        // Coordinates are whitespace-separated tuples; tuples that cannot be parsed are skipped.
        val coordinates = placemark.lineString!!.coordinates.content
        val polylineOptions = PolylineOptions()
        val st = StringTokenizer(coordinates)
        while (st.hasMoreTokens()) {
            val latLng = toLatLng(st.nextToken())
            if (latLng != null) polylineOptions.add(latLng)
        }
        polylineOptions.width(10f)
        polylineOptions.geodesic(true)
        // A style URL is required here, while the walk check below tolerates a null one.
        polylineOptions.color(getColorFromStyle(placemark.styleUrl!!.content, status, context))
        val polyline = if (map != null) map.addPolyline(polylineOptions) else null
        // The dot pattern is set only on the polyline added to the map, not on the returned
        // options.
        if (placemark.styleUrl?.content == WALK_STYLE_URL) {
            val pattern = listOf(
                    Dot(), Gap(2f))
            if (polyline != null) {
                polyline.setPattern(pattern)
            }
        }
        return polylineOptions
    }

    // Elements that are not placemarks, and placemarks without a line string, are skipped; a
    // missing document yields an empty list.
    fun getPolylineOptions(kml: Kml?, status: Status?, context: Context, map: GoogleMap?): List<PolylineOptions> {
        val list: MutableList<PolylineOptions> = ArrayList()
        if (kml?.document != null) {
            for (ele in kml.document!!.elements!!) {
                if (ele is Placemark && ele.lineString != null) list.add(lineStringToPolylineOptions(ele, status, context, map))
            }
        }
        return list
    }

    // KML tuples are longitude first, so "151.2,-33.8,0" gives LatLng(-33.8, 151.2); a third
    // altitude token is ignored, and fewer than two tokens give null.
    fun toLatLng(string: String?): LatLng? {
        if (!string.isNullOrEmpty()) {
            val st = StringTokenizer(string, ",")
            if (st.countTokens() >= 2) {
                val lng = st.nextToken().toDouble()
                val lat = st.nextToken().toDouble()
                return LatLng(lat, lng)
            }
        }
        return null
    }
}
