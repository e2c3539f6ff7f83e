/*
 * Supplies stop names and labels to the shared info window by matching a marker's position against
 * a combined copy of the major and minor leg markers. Clicking the window builds a Stop from the
 * matched marker's embarkation point and opens TabActivity with it as the new task. The optional
 * listener is stored through the secondary constructor after the base adapter and marker list are
 * set up.
 */
package com.brivivel.sydera.utils.maps

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.brivivel.sydera.model.stopevent.Stop
import com.brivivel.sydera.utils.maps.ItineraryUtils.LegMarker
import com.brivivel.sydera.views.home.TabActivity

class ItineraryLegMarkerBusStopInfoWindowAdapter(context: Context, legMarkers: ArrayList<LegMarker>, legMarkersMinor: ArrayList<LegMarker>) : AbstractBusStopInfoWindowAdapter(context) {

    constructor(context: Context, legMarkers: ArrayList<LegMarker>, legMarkersMinor: ArrayList<LegMarker>, listener: GoogleMap.OnMarkerClickListener?) : this(context, legMarkers, legMarkersMinor) {
        onMarkerClickListener = listener
    }

    /**
     * Major markers are added before minor ones, so when both share a position the major marker is
     * the one found.
     */
    private val legMarkers: ArrayList<LegMarker> = ArrayList()

    init {
        this.legMarkers.addAll(legMarkers)
        this.legMarkers.addAll(legMarkersMinor)
    }

    private fun findLegMarker(position: LatLng?): LegMarker? {
        // Matches by exact coordinate equality and returns the first hit, or null when none
        // matches or the position is null.
        return legMarkers.firstOrNull { it.position.latitude == position?.latitude && it.position.longitude == position?.longitude }
    }

    public override fun getStopLabel(position: LatLng): String? {
        val legMarker = findLegMarker(position)
        return if (legMarker?.embarkationPoint != null && legMarker.embarkationPoint!!.stop != null) legMarker.embarkationPoint!!.stop!!.stopLabel else null
    }

    public override fun getStopName(position: LatLng): String? {
        val legMarker = findLegMarker(position)
        return if (legMarker?.embarkationPoint != null) legMarker.embarkationPoint!!.name else null
    }

    /**
     * Name and label come from the same position lookup, and the geocode stays unset when no
     * marker matches.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val stop = Stop()
        stop.name = getStopName(marker.position)
        stop.stopLabel = getStopLabel(marker.position)
        val legMarker = findLegMarker(marker.position)
        if (legMarker?.embarkationPoint != null) {
            stop.geoCode = legMarker.embarkationPoint!!.geocode
        }
        val intent = TabActivity.getStartIntentWithStop(context, 6001, stop)
        // NEW_TASK together with CLEAR_TASK clears the existing task so TabActivity becomes its
        // only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
