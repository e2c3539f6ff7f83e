/*
 * Takes an itinerary from the shared journey planner store by index and decodes each leg's encoded
 * polyline into coordinates. It asks the view to draw each decoded leg with a walk, Brivivel or
 * other type, and caches the coordinates for later lookups. End markers go at the first leg's
 * start and the last leg's end. getLegPoints and showLegPoints read the cache that showItinerary
 * fills, so showItinerary has to run first.
 */
package com.brivivel.sydera.views.plannernew.legdetails

import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore
import com.google.maps.android.PolyUtil

class LegDetailsPresenter(private val journeyPlannerStore: JourneyPlannerStore) :
    BasePresenter<LegDetailsView>() {

    enum class LegType {
        WALK, BRIVIVEL, OTHER
    }

    /**
     * Filled in leg order by showItinerary. Legs with no geometry or points add no entry, so an
     * entry's position matches its leg's position only when every earlier leg had points.
     */
    private val legPoints = mutableListOf<List<LatLng>>()

    /**
     * Walking is checked before ownership, so a walk leg is always WALK even if it is flagged as a
     * Brivivel leg.
     */
    private fun classifyLeg(leg: Leg): LegType {
        return when {
            leg.mode == Mode.WALK -> LegType.WALK
            leg.isBrivivelLeg -> LegType.BRIVIVEL
            else -> LegType.OTHER
        }
    }

    /**
     * Null when the store has no plan connection, no edges, or the edge has no node. An index
     * outside the edge list still throws instead of returning null.
     */
    fun getItinerary(index: Int): Itinerary? = journeyPlannerStore.planConnection?.edges?.get(index)?.node

    /**
     * Throws for an index outside the cache, including before showItinerary has run.
     */
    fun getLegPoints(leg: Int): List<LatLng> = legPoints[leg]

    fun showItinerary(itineraryIndex: Int) {
        val itinerary = getItinerary(itineraryIndex)
        itinerary?.legs?.forEach { leg ->
            leg.legGeometry?.points?.let { pointsString ->
                PolyUtil.decode(pointsString).also {
                    view?.drawLeg(it, classifyLeg(leg))
                    // Cached only after drawing, and only for legs that had points.
                    legPoints.add(it)
                }
            }
        }

        // Origin and destination come from the leg endpoints, not from the decoded polylines.
        val originLat = itinerary?.legs?.firstOrNull()?.from?.lat
        val originLon = itinerary?.legs?.firstOrNull()?.from?.lon
        val destLat = itinerary?.legs?.lastOrNull()?.to?.lat
        val destLon = itinerary?.legs?.lastOrNull()?.to?.lon

        // Markers are placed only when all four coordinates are known. A single leg uses its own
        // from and to.
        if (originLat != null && originLon != null && destLat != null && destLon != null) {
            view?.showEndMarkers(LatLng(originLat, originLon), LatLng(destLat, destLon))
        }
    }

    fun showLegPoints(legIndex: Int) {
        // Does nothing while the cache is empty, for example when no leg had geometry. With a
        // non-empty cache, the index must still be in range.
        if (legPoints.isNotEmpty()) {
            view?.showLegPoints(legPoints[legIndex])
        }
    }
}
