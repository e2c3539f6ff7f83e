/*
 * Models one journey itinerary, serialized under capitalized keys, made of legs and optional
 * situations. Display and summary values such as start, end, duration and change count are
 * recomputed from the leg list on each access. Assigning legsWrapper keeps the legs property
 * pointing at the same list. It also carries facilities forward across same-vehicle legs and hands
 * every leg the service disruptions present at that moment. The legs and legsWrapper setters write
 * into each other, so both views always hold one list.
 */
package com.brivivel.sydera.model.itinerary

import com.brivivel.core.cache.Cacheable
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.itinerary.ItineraryLeg.TransportMode
import com.brivivel.sydera.model.itinerary.Situation.SituationCategory
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Itinerary(
        @SerialName("ItineraryId") var itineraryId: String? = null,
        @SerialName("KML") var kml: String? = null,
        @SerialName("LegGroupId") var legGroupId: String? = null,
        @SerialName("Situations") var situations: Situations? = null
) : Cacheable, java.io.Serializable {

    /**
     * Both price fields are excluded from serialization, start at 0 and are carried over by
     * copy(Boolean).
     */
    @Transient var ticketLowestPrice: Float = 0.toFloat()

    @Transient var ticketMobileLowestPrice: Float = 0.toFloat()

    @SerialName("Legs")
    var legsWrapper: Legs = Legs()
        set(legs) {
            field = legs
            // This goes through the legs setter, which writes the same list back into the wrapper
            // just stored; it does not reassign legsWrapper, so the two setters do not loop.
            this.legs = legs.legs
            var previousLeg: ItineraryLeg? = null
            for (currentLeg in field.legs) {
                val facilities = currentLeg.trip?.service?.facilitiesWrapper?.facilities
                // The first leg never inherits, because previousLeg is still null. If the previous
                // leg has null facilities, the current leg keeps its own empty list.
                if (currentLeg.isSameVehicleAsPreviousLeg
                        && facilities != null
                        && facilities.isEmpty()
                        && previousLeg != null) {
                    // A leg on the same vehicle with an empty facilities list takes the previous
                    // leg's facilities.
                    currentLeg.trip?.service?.facilitiesWrapper?.facilities =
                            previousLeg.trip?.service?.facilitiesWrapper?.facilities ?: facilities
                    // This mirrors the inherited list into service.facilities so both fields
                    // agree.
                    currentLeg.trip?.service?.facilities = currentLeg.trip?.service?.facilitiesWrapper?.facilities
                }
                // The disruptions getter builds a fresh filtered list on each call, and it passes
                // null when no situations are set.
                currentLeg.setFilteredDisruptions(disruptions)
                previousLeg = currentLeg
            }
        }

    /**
     * The initializer takes the list from the default wrapper created at construction.
     */
    @Transient var legs: List<ItineraryLeg> = this.legsWrapper.legs
        set(value) {
            field = value
            legsWrapper.legs = field
        }

    val dateInMonthYearFormat: String
        get() {
            return if (tripStart != null) {
                // The pattern gives weekday, day and month abbreviation with no year; without a
                // start time the result is an empty string.
                DateUtils().formatDate("EEE d MMM", tripStart!!)
            } else {
                ""
            }
        }

    val tripStart: Date?
        get() {
            try {
                val legs = legsWrapper.legs
                // A first leg without a board point yields null even if later legs have one.
                if (legs.size > 0 && legs[0].legBoard != null) {
                    // A leading walk is skipped in favour of the second leg's board time, falling
                    // back to the walk's own time when there is no usable second leg.
                    if (legs[0].transportMode != null && legs[0].transportMode?.isWalk!!) {
                        if (legs.size > 1 && legs[1].legBoard != null) {
                            return legs[1].legBoard?.time
                        } else {
                            return legs[0].legBoard?.time
                        }
                    }
                    return legs[0].legBoard?.time
                }
            } catch (e: IndexOutOfBoundsException) {
                return null
            }

            return null
        }

    val tripEnd: Date?
        get() {
            try {
                val legs = legsWrapper.legs
                // A last leg without an alight point yields null.
                if (legs.size > 0 && legs[legs.size - 1].legAlight != null) {
                    if (legs[legs.size - 1].transportMode != null && legs[legs.size - 1].transportMode?.isWalk!!) {
                        // A trailing walk is skipped so the end time is when the last vehicle
                        // alights; a walk-only single leg falls back to its own alight time.
                        if (legs.size > 1 && legs[legs.size - 2].legAlight != null) {
                            return legs[legs.size - 2].legAlight?.time
                        } else {
                            return legs[legs.size - 1].legAlight?.time
                        }
                    }
                    return legs[legs.size - 1].legAlight?.time
                }
            } catch (e: IndexOutOfBoundsException) {
                return null
            }

            return null
        }

    val disruptions: List<Situation>?
        get() {
            // This returns null when there is no situation list, and an empty list when none are
            // ServiceDisruption.
            if (situations?.situations != null) {
                val disruptions = ArrayList<Situation>()
                for (situation in situations?.situations!!) {
                    if (situation.category == SituationCategory.ServiceDisruption) {
                        disruptions.add(situation)
                    }
                }
                return disruptions
            }
            return null
        }

    val totalTripTime: Long
        get() {
            val end = tripEnd
            val start = tripStart
            return if (start != null && end != null) {
                // The result is in milliseconds, for example 10:00 to 10:45 gives 2,700,000; a
                // missing start or end gives 0.
                end.time - start.time
            } else 0

        }

    val numberOfChanges: Int
        get() {
            val legs = legsWrapper.legs

            var vehicleLegCount = 0
            for (leg in legs) {
                // Only vehicle legs that board a new vehicle are counted. For walk, bus, bus on
                // the same vehicle, then train, the count is 2.
                if (leg?.transportMode != null && leg.transportMode?.isVehicle!! && !leg.isSameVehicleAsPreviousLeg) {
                    vehicleLegCount++
                }
            }

            // A count of 2 gives 1 change; zero or one vehicle gives 0.
            return if (vehicleLegCount > 1) vehicleLegCount - 1 else 0
        }

    val tripDescription: List<TripSegmentDescription>
        get() {
            val tripDescription = ArrayList<TripSegmentDescription>()
            for (leg in legsWrapper.legs) {
                if (leg.transportMode != null && leg.transportMode?.isVehicle!!) {
                    // Vehicle legs carry their service number and same-vehicle flag, and walks
                    // carry neither. Legs that are neither vehicle nor walk are left out.
                    tripDescription.add(TripSegmentDescription(leg.transportMode,
                            leg.trip?.service?.serviceNumber, leg.isSameVehicleAsPreviousLeg))
                } else if (leg.transportMode === TransportMode.Walk) {
                    tripDescription.add(TripSegmentDescription(leg.transportMode, null, false))
                }
            }
            return tripDescription
        }

    val legsWithAlight: List<ItineraryLeg>
        get() {
            val legsWithAlight = ArrayList<ItineraryLeg>()
            val legs: List<ItineraryLeg> = legsWrapper.legs
            for (index in legs.indices) {
                val currentLeg = legs[index]
                var previousLeg: ItineraryLeg? = null
                if (index > 0) {
                    previousLeg = legs[index - 1]
                }
                // The previous leg is added when the current leg is a walk, or when it boards a
                // new vehicle after a non-walk leg. For bus, walk, train this adds the bus at the
                // walk and skips the walk before the train.
                if (currentLeg.transportMode === TransportMode.Walk || !currentLeg.isSameVehicleAsPreviousLeg && previousLeg != null && previousLeg.transportMode !== TransportMode.Walk) {
                    previousLeg?.let { legsWithAlight.add(it) }
                }

                // Only a vehicle last leg is added, so a trailing walk contributes nothing here.
                if (index == legs.size - 1) {
                    if (currentLeg.transportMode != null && currentLeg.transportMode!!.isVehicle) {
                        legsWithAlight.add(currentLeg)
                    }
                }
            }
            return legsWithAlight
        }

    fun containsCancelledStops(): Boolean {
        if (legs.isEmpty()) {
            return false
        }
        for (leg in legs) {
            // This returns true on the first cancelled stop of any leg; legs with no stop list are
            // passed over.
            if (leg.trip != null && leg.trip?.tripStopsWrapper != null && leg.trip?.tripStopsWrapper?.place != null
                    && !leg.trip?.tripStopsWrapper?.place.isNullOrEmpty()) {
                for (stop in leg.trip?.tripStopsWrapper?.place!!) {
                    if (stop.isCancelled) {
                        return true
                    }
                }
            }
        }

        return false
    }

    fun containsAlteredLegs(): Boolean {
        if (legs.isEmpty()) {
            return false
        }
        for (leg in legs) {
            // This returns true on the first altered leg; an empty list gives false.
            if (leg.isAltered) {
                return true
            }
        }
        return false
    }

    fun hasWheelchairAccess(): Boolean {
        for (leg in legsWrapper.legs) {
            // This returns false at the first vehicle leg whose known facilities lack wheelchair
            // access. Legs with null facilities and non-vehicle legs never count against it, so an
            // itinerary with none of these returns true.
            if (leg.transportMode != null && leg.transportMode?.isVehicle!! && leg.trip?.service?.facilitiesWrapper?.facilities != null
                    && !leg.trip?.service?.facilitiesWrapper?.facilities!!.contains(Facility.WHEELCHAIR_ACCESS)) {
                return false
            }
        }

        return true
    }

    override fun estimatedSizeClass(): Int {
        // One unit, plus two per leg, plus one per situation: 3 legs and 2 situations give 9.
        return 1 + legsWrapper.legs.size * 2 + (situations?.situations?.size ?: 0)
    }

    @Serializable
    data class TripSegmentDescription(
            @SerialName("TransportMode")
            var transportMode: TransportMode? = null,
            @SerialName("ServiceNumber")
            var serviceNumber: String? = null,
            @SerialName("SameVehicleAsPrevious")
            var sameVehicleAsPrevious: Boolean = false
    ) : java.io.Serializable

    /**
     * This overload is separate from the generated data-class copy, and it can drop situations.
     */
    fun copy(excludeSituations: Boolean): Itinerary {
        val duplicate: Itinerary = Itinerary(this.itineraryId, this.kml, this.legGroupId,
                if (excludeSituations) null else situations
        )

        // Assigning legs first fills the duplicate's default wrapper; the next line then replaces
        // that wrapper with this one.
        duplicate.legs = this.legs
        // The setter reruns facility carry-over and disruption filtering using the duplicate's
        // situations. The list and leg objects are shared, so those per-leg updates also reach
        // this itinerary's legs.
        duplicate.legsWrapper = this.legsWrapper
        duplicate.ticketLowestPrice = this.ticketLowestPrice
        duplicate.ticketMobileLowestPrice = this.ticketMobileLowestPrice

        return duplicate
    }
}
