/*
 * A journey plan made of legs, with arrival and departure dates taken from the outermost
 * non-walking legs, a travel time derived from them, disruption situations collected across legs,
 * and yes/no checks over the legs. The ticket fields live outside the constructor and are assigned
 * after the itinerary is built.
 */
package com.brivivel.sydera.model.planner

import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.itinerary.Situation
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.utils.stringToDate
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Itinerary(
    @SerialName("generalizedCost")
    var generalizedCost: Int? = null,
    @SerialName("start")
    var start: String? = null,
    @SerialName("end")
    var end: String? = null,
    @SerialName("duration")
    var duration: Long? = null,
    @SerialName("numberOfTransfers")
    var numberOfTransfers: Int? = null,
    @SerialName("walkDistance")
    var walkDistance: Float? = null,
    @SerialName("walkTime")
    var walkTime: Long? = null,
    @SerialName("legs")
    var legs: List<Leg>? = null
) : java.io.Serializable {
    /**
     * Each pair links a ticket group to the services it covers, and hasTickets is true only when
     * this list is non-empty.
     */
    var cheapestTicketSet : List<Pair<List<Service?>, TicketGroup>>? = null
    var otherTickets: Map<String, List<TicketGroup>>? = null
    var cheapestTicketPrice: Double = 0.0

    val arrivalTimeDate: Date?
        get() {
            // A trailing walk is skipped so that arrival means leaving the vehicle. If every leg
            // is a walk, the last leg is used.
            return (legs?.lastOrNull { it.mode != Mode.WALK } ?: legs?.lastOrNull())?.end?.scheduledTime?.let { stringToDate(it) }
        }
    val departureTimeDate: Date?
        get() {
            return (legs?.firstOrNull { it.mode != Mode.WALK } ?: legs?.firstOrNull())?.start?.scheduledTime?.let { stringToDate(it) }
        }

    /**
     * Date.time is in milliseconds, so a departure at 10:00 and an arrival at 10:45 give
     * 2,700,000.
     */
    val travelTime: Long
        get() {
            val arrivalSeconds = arrivalTimeDate?.time ?: 0
            val departureSeconds = departureTimeDate?.time ?: 0

            return arrivalSeconds - departureSeconds
        }

    val disruptions: List<Situation>?
        get() {
            // Legs with null situations contribute nothing, and only ServiceDisruption situations
            // are kept.
            return this.legs?.flatMap { it.situations ?: listOf() }?.filter { it.category == Situation.SituationCategory.ServiceDisruption }
        }

    fun containsAlteredLegs(): Boolean {
        return this.legs?.any { it.isAltered } ?: false
    }

    fun hasOtherOperatorLeg(): Boolean {
        // Walking legs are excluded, so a walk-only itinerary returns false.
        return this.legs?.any { it.mode != Mode.WALK && !it.isBrivivelLeg } ?: false
    }

    fun hasBrivivelLeg(): Boolean {
        // The match is a case-insensitive substring test on the agency name.
        return this.legs?.any { it.agency?.name?.contains("Brivivel", ignoreCase = true) == true } ?: false
    }

    fun hasTickets(): Boolean {
        return this.cheapestTicketSet?.isNotEmpty() ?: false
    }

    fun isServiceCancelled(): Boolean {
        // Walking legs are ignored, and null legs or having no public legs give false.
        return legs?.filter { it.mode != Mode.WALK }?.let { publicLegs ->
            publicLegs.any { it.isCancelled() } && publicLegs.isNotEmpty()
        } ?: false
    }
}
