/*
 * Holds one journey leg as immutable data: scheduled and nullable expected times, stations,
 * optional geo codes, transport mode, service number, facilities, stops passed on the way, and
 * walking distance, steps and minutes. A derived flag reports whether any intermediate stop is
 * cancelled.
 */
package com.brivivel.sydera.views.core.model.journey

import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.itinerary.Facility
import java.util.Date

data class JourneyLeg(
        val placeholder: Int = 0,
        val departsTime: Date,
        val departStation: String,
        val arrivesTime: Date,
        val arrivesStation: String,
        val towardsStationName: String,
        val isFromCurrentLocation: Boolean,
        val toIsCurrentLocation: Boolean,
        val transportMode: TransportMode?,
        val boardStopLabel: String?,
        val alightStopLabel: String?,
        val serviceNumber: String,
        val facilities: List<Facility>,
        val inBetweenStops: List<InBetweenStop>,
        val departGeoCode: GeoCode?,
        val arrivesGeoCode: GeoCode?,
        val isCancelled: Boolean = false,
        val departsExpectedTime: Date?,
        val arrivesExpectedTime: Date?,
        val isRemainInVehicleRequired: Boolean = false,
        val legPathTotalDistance: Int,
        val stepsCount: Int,
        val walkingTimeInMin: Long,
        val isAltered: Boolean = false
) {

    /**
     * True once any intermediate stop is cancelled. The leg's own isCancelled flag is not checked,
     * so a cancelled leg whose stops are not cancelled yields false.
     */
    val isContainsCancelled: Boolean
        get() {
            if (this.inBetweenStops.isEmpty()) return false
            for (inBetweenStop in this.inBetweenStops) {
                if (inBetweenStop.isCancelled) {
                    return true
                }
            }
            return false
        }


    /**
     * One stop passed between boarding and alighting, with its scheduled time and an optional
     * estimated departure.
     */
    data class InBetweenStop(val name: String,
                             val time: Date,
                             val estimatedDepartureTime: Date?,
                             val isCancelled: Boolean)
}
