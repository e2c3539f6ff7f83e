/*
 * Turns an itinerary into map markers. getEmbarkationPoints yields one marker per leg's boarding
 * point plus one for the final alighting point, with icons marking start, finish and mode changes,
 * and getMinorStopsPoints yields one marker per intermediate trip stop. Each LegMarker resolves
 * its position from its leg's board or alight point and builds its own MarkerOptions, which the
 * cluster renderer and info window adapter reuse. A null itinerary or null legs produces an empty
 * list.
 */
package com.brivivel.sydera.utils.maps

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.brivivel.sydera.R
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg

/**
 * Utility class for displaying itineraries in a google map
 */
class ItineraryUtils {
    /**
     * For three legs this returns four markers: leg 0 board with the start icon, the boards of
     * legs 1 and 2, and leg 2's alight with the finish icon.
     */
    fun getEmbarkationPoints(itinerary: Itinerary?): ArrayList<LegMarker> {
        val list = ArrayList<LegMarker>()
        val legs = itinerary?.legs ?: return list
        var imgRes: Int
        var legMarker: LegMarker
        for (l in legs.indices) {
            val leg = legs[l]
            // The default icon depends on whether the leg uses a vehicle; a transport mode is
            // required on every leg.
            imgRes = if (leg.transportMode!!.isVehicle) R.drawable.marker_stop_small else R.drawable.marker_stop_walk
            legMarker = LegMarker(leg, true, imgRes)
            if (l == 0) {
                legMarker.setIconRes(R.drawable.marker_start)
            } else {
                // A mode change replaces the vehicle or walk icon with the transition icon; the
                // first leg always uses the start icon instead.
                if (leg.isTransportChange(legs[l - 1])) { // transport change
                    legMarker.setIconRes(R.drawable.marker_stop_transition)
                }
            }
            list.add(legMarker)
            // The last leg also contributes its alighting point, so n legs give n + 1 markers.
            if (l == legs.size - 1) { // last leg
                legMarker = LegMarker(leg, false, R.drawable.marker_finish)
                list.add(legMarker)
            }
        }
        return list
    }

    fun getMarkerOptions(context: Context, points: ArrayList<LegMarker>): List<MarkerOptions> {
        val list = ArrayList<MarkerOptions>()
        for (i in 0 until points.size) {
            list.add(points[i].getMarkerOptions(context))
        }
        return list
    }

    /**
     * Legs without a trip, trip stops or a place list add nothing.
     */
    fun getMinorStopsPoints(itinerary: Itinerary?): ArrayList<LegMarker> {
        val list = ArrayList<LegMarker>()
        val legs = itinerary?.legs ?: return list
        for (leg in legs) {
            val trip = if (leg.trip != null) leg.trip else null
            val tripStops = if (trip != null) trip!!.tripStopsWrapper else null
            val stops = if (tripStops != null) tripStops!!.place else null
            if (stops != null) {
                for (stop in stops) {
                    // Each stop is wrapped in a synthetic leg whose board point is the stop, so
                    // LegMarker resolves its position and name through the same board path as a
                    // real leg.
                    val tmp = ItineraryLeg()
                    tmp.mode = leg.transportMode
                    tmp.legBoard = stop
                    val legMarker = LegMarker(tmp, true, R.drawable.marker_stop_small)
                    list.add(legMarker)
                }
            }
        }
        return list
    }

    /**
     * Cluster item for one point of a leg, chosen by fromBoard: true uses the leg's boarding point
     * and false uses its alighting point.
     */
    class LegMarker(// leg pertaining to this marker
        private var leg: ItineraryLeg?,
        private var fromBoard: Boolean,
        private var iconRes: Int) : ClusterItem {
        val embarkationPoint: ItineraryLeg.ItineraryLegEmbarkationPoint?
            get() = if (leg == null) null else if (fromBoard) leg!!.legBoard else leg!!.legAlight

        /**
         * Assumes the chosen embarkation point and its geocode are present.
         */
        override fun getPosition(): LatLng {
            val point = embarkationPoint
            val geocode: GeoCode = point!!.geocode!!
            return LatLng(geocode.latitude, geocode.longitude)
        }

        override fun getTitle(): String? {
            return null
        }

        override fun getSnippet(): String? {
            return null
        }

        override fun getZIndex(): Float? {
            return null
        }

        fun getLeg(): ItineraryLeg? {
            return leg
        }

        fun setLeg(leg: ItineraryLeg?) {
            this.leg = leg
        }

        fun getFromBoard(): Boolean {
            return fromBoard
        }

        fun setFromBoard(fromBoard: Boolean) {
            this.fromBoard = fromBoard
        }

        fun getIconRes(): Int {
            return iconRes
        }

        fun setIconRes(iconRes: Int) {
            this.iconRes = iconRes
        }

        /**
         * The anchor is set per icon resource, so changing iconRes after creation also changes the
         * anchor of later options.
         */
        fun getMarkerOptions(context: Context): MarkerOptions {
            val markerOptions = MarkerOptions()
            val mapsUtils = MapsUtils()
            markerOptions.position(position)
            markerOptions.icon(mapsUtils.getBitmapDescriptor(context, iconRes))
            mapsUtils.updateIconAnchor(markerOptions, iconRes)
            return markerOptions
        }

    }
}
