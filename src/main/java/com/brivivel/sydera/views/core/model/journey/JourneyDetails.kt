/*
 * Holds one journey's summary: endpoint names, optional times, duration in milliseconds, change
 * count and segment descriptions.
 */
package com.brivivel.sydera.views.core.model.journey

import com.brivivel.sydera.model.itinerary.Itinerary
import java.util.Date

data class JourneyDetails(
        val locationFromName: String,
        val locationToName: String,
        val timeDeparts: Date?,
        val timeArrives: Date?,
        val totalTripMillis: Long,
        val numberOfChanges: Int,
        val tripDescriptions: List<Itinerary.TripSegmentDescription>
) {

    /**
     * Kept empty so createJourneyDetails can extend it.
     */
    companion object {

    }
}
