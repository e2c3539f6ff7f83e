/*
 * Puts itinerary stops, KML route lines and timetable stops on a GoogleMap and works out the
 * LatLngBounds that frame them. The addToMap overloads and getVisibleAreaForRoad gather
 * MarkerOptions and PolylineOptions, then pass them to getLatLngBounds, whose result a caller can
 * hand to showKLMLatLngBounds to move the camera. getBitmapDescriptor turns drawable resources
 * into marker icons, and updateIconAnchor picks the point of each icon that sits on the stop. A
 * null map turns the drawing calls into no-ops, but bounds are still computed.
 */
package com.brivivel.sydera.utils.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.Status
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import kotlin.math.floor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.clustering.ClusterManager

class MapsUtils {
    /**
     * Groups leg markers into clusters drawn by ItineraryClusterRenderer; the renderer is set
     * before items are added so they are drawn with it.
     */
    private fun setUpClusterManager(
        context: Context,
        map: GoogleMap?,
        markerList: List<ItineraryUtils.LegMarker>
    ) {
        val mClusterManager: ClusterManager<ItineraryUtils.LegMarker> =
            ClusterManager(context, map)
        val renderer = ItineraryClusterRenderer(
            context, map,
            mClusterManager
        )

        // Tapping a cluster zooms the camera in by two levels around it
        mClusterManager.setOnClusterClickListener { cluster ->
            map?.run {
                // Zooms two levels in and drops the fraction, e.g. zoom 12.6 gives floor(14.6) =
                // 14.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    cluster.position,
                    floor(cameraPosition.zoom + 2).toFloat()
                )
                animateCamera(cameraUpdate, 300, null)
            }
            // Returning true marks the click as handled, so the default cluster click behaviour
            // does not also run.
            true
        }
        mClusterManager.run {
            setRenderer(renderer)
            map?.run {
                // The cluster manager must receive camera-idle events to recluster after the
                // camera stops; this replaces any idle listener already set on the map.
                setOnCameraIdleListener(mClusterManager)
            }
        }
        mClusterManager.addItems(markerList)
    }

    /**
     * Adds each option as a separate marker; a null map or list adds nothing.
     */
    fun addMarkerOptionsToMap(map: GoogleMap?, markerList: List<MarkerOptions>?) {
        markerList?.forEach { markerOptions ->
            map?.addMarker(markerOptions)
        }
    }

    /**
     * Lines come from KmlUtils for the given status. The single marker is used only to widen the
     * bounds and is not added to the map here.
     */
    fun addToMap(
        context: Context,
        map: GoogleMap?,
        kml: Kml?,
        status: Status?,
        markerOptions: MarkerOptions?
    ): LatLngBounds {
        val kmlUtils = KmlUtils()
        val polylineOptions = kmlUtils.getPolylineOptions(kml, status, context, map)
        val markers = if (markerOptions != null) listOf(markerOptions) else null
        return getLatLngBounds(markers, polylineOptions)
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap, keeping transparent
     * areas. The bounds span the whole canvas so the drawable fills the bitmap.
     */
    fun getBitmapDescriptor(context: Context, res: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, res)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable?.intrinsicWidth?:0,
            vectorDrawable?.intrinsicHeight?:0,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable?.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Every marker position, every polyline point and every extra coordinate extends the bounds.
     * One marker at (10, 20) and nothing else gives bounds that shrink to that single point.
     */
    fun getLatLngBounds(
        markers: List<MarkerOptions>?,
        lines: List<PolylineOptions>?,
        vararg additionalCoordinates: LatLng
    ): LatLngBounds {
        val builder = LatLngBounds.Builder()
        var included = false
        markers?.forEach {
            builder.include(it.position)
            included = true
        }
        lines?.forEach {
            it.points.forEach { latlng ->
                builder.include(latlng)
                included = true
            }
        }
        additionalCoordinates.forEach {
            builder.include(it)
            included = true
        }
        // LatLngBounds.Builder.build throws when nothing was included, so two fixed points are
        // added to make sure the result is never empty.
        if (!included) {
            builder.include(LatLng(51.505, -0.12))
            builder.include(LatLng(51.505, -0.14))
        }
        return builder.build()
    }

    /**
     * Frames only the timetable stop markers, with start and end icons chosen as in
     * TimetableResultUtils.
     */
    fun getVisibleAreaForRoad(context: Context, busRouteUIModel: BusRouteUIModel?): LatLngBounds {
        val markers = TimetableResultUtils.getMarkerOptions(context, busRouteUIModel).toList()
        val lines: List<PolylineOptions>? = null
        return getLatLngBounds(markers, lines)
    }

    /**
     * The camera moves only once the map has loaded. Setting the callback replaces any earlier
     * load callback.
     */
    fun showDefaultPlace(context: Context, map: GoogleMap) {
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(ENG_LAT, ENG_LON), 6.5f)
        map.let { googleMap ->
            googleMap.setOnMapLoadedCallback {
                googleMap.moveCamera(update)
            }
        }
    }

    fun showKLMLatLngBounds(map: GoogleMap?, latLngBounds: LatLngBounds, shouldMove: Boolean) {
        // Leaves 50 px of padding around the bounds; when shouldMove is false nothing happens.
        val cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, 50)
        if (shouldMove) {
            map?.moveCamera(cu)
        }
    }

    /**
     * Anchor values are fractions of the icon's width and height: (0.5, 1.0) puts the bottom
     * centre on the position, (0.5, 0.8) puts a point 80% down on it, and other icons are centred.
     */
    fun updateIconAnchor(markerOptions: MarkerOptions, iconRes: Int) {
        when (iconRes) {
            R.drawable.ic_marker_intermediate_busstop, R.drawable.ic_timetable_origin -> markerOptions.anchor(0.5f, 1.0f)
            R.drawable.ic_marker_start_busstop -> markerOptions.anchor(0.5f, 0.8f)
            R.drawable.ic_marker_end_busstop -> markerOptions.anchor(0.5f, 0.8f)
            else -> markerOptions.anchor(0.5f, 0.5f)
        }
    }

    companion object {
        private val ENG_LAT = 52.801
        private val ENG_LON = -1.3175
    }

    /**
     * The same adapter serves as both the info-window adapter and the info-window click listener.
     * Both marker sets are drawn, but the bounds cover only the embarkation markers, so minor
     * stops can fall outside the frame.
     */
    fun addToMap(
        context: Context,
        map: GoogleMap?,
        itinerary: Itinerary?,
        infoWindowClickListener: GoogleMap.OnMarkerClickListener?
    ): LatLngBounds {
        val embarkationPoints = ItineraryUtils().getEmbarkationPoints(itinerary)
        val minorStopsPoints = ItineraryUtils().getMinorStopsPoints(itinerary)

        val embarkationPointsMarkers =
            ItineraryUtils().getMarkerOptions(context, embarkationPoints)
        val infoWindowAdapter =
            ItineraryLegMarkerBusStopInfoWindowAdapter(
                context,
                embarkationPoints,
                minorStopsPoints,
                infoWindowClickListener
            )
        map?.setInfoWindowAdapter(infoWindowAdapter)
        map?.setOnInfoWindowClickListener(infoWindowAdapter)

        addMarkerOptionsToMap(map, embarkationPointsMarkers)
        val minorStopsPointsMarkers =
            ItineraryUtils().getMarkerOptions(context, minorStopsPoints)
        addMarkerOptionsToMap(map, minorStopsPointsMarkers)

        return getLatLngBounds(
            embarkationPointsMarkers,
            null
        )
    }
}
