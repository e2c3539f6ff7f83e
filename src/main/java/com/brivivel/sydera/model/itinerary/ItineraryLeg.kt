/*
 * Models one leg of a journey as decoded by kotlinx.serialization: a board point, an alight point,
 * an optional path and trip, and a transport mode. Derived properties give the effective mode (the
 * explicit mode, else the trip service's mode), a step count from the path distance, and walking
 * minutes from the two embarkation times. The two previous-leg checks decide between a
 * transport-change notice and a remain-in-vehicle notice. setFilteredDisruptions keeps only those
 * situations whose ids the alight stop lists.
 */
package com.brivivel.sydera.model.itinerary

import com.brivivel.core.utils.DateUtils
import com.brivivel.core.utils.DateUtils2
import com.brivivel.sydera.R
import com.brivivel.sydera.model.common.GeoCode
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ItineraryLeg(
    @SerialName("LegAlight")
    var legAlight: ItineraryLegEmbarkationPoint,

    @SerialName("LegBoard")
    var legBoard: ItineraryLegEmbarkationPoint,

    @SerialName("LegPath")
    var legPath: LegPath? = LegPath(),

    @SerialName("Mode")
    var mode: TransportMode?,

    @SerialName("Trip")
    var trip: Trip? = null,

    @SerialName("SameVehicleAsPreviousLeg")
    var isSameVehicleAsPreviousLeg: Boolean = false

) :
    java.io.Serializable {

    /**
     * No-argument constructor: empty embarkation points, a default path and Bus mode, with trip
     * null and the same-vehicle flag false.
     */
    constructor() : this(
        ItineraryLegEmbarkationPoint(),
        ItineraryLegEmbarkationPoint(),
        LegPath(),
        TransportMode.Bus
    )

    /**
     * Declared in the body, so equals, hashCode and toString ignore it; setFilteredDisruptions
     * replaces it.
     */
    @SerialName("situations")
    var situations: List<Situation>? = null

    @SerialName("isAltered")
    var isAltered = false

    val serviceNumber
        get() = trip?.service?.serviceNumber

    /**
     * Distance is divided by 1000, so it is read as metres; 1200 gives 1.2 × 1398 = 1677.6,
     * rounded up to 1678, and a null path or distance gives 0.
     */
    val stepsCount
        get() = ceil(
            (legPath?.totalDistance ?: 0).toDouble() / 1000 * NUMBER_OF_STEPS_PER_KM
        ).toInt()

    /**
     * An explicit mode wins over the trip service's mode.
     */
    val transportMode: TransportMode?
        get() = mode ?: trip?.service?.mode

    // Walking time is at least one minute, also when the time difference is negative
    val walkingTimeInMin
        get() = run {
            // toMinutes truncates, so 150000 ms becomes 2 minutes, and a 30-second gap is raised
            // to 60000 ms and becomes 1.
            val walkingTimeInMillis =
                maxOf(
                    (legAlight.time.time - legBoard.time.time).toDouble(),
                    TimeUnit.MINUTES.toMillis(1).toDouble()
                ).toLong()

            TimeUnit.MILLISECONDS.toMinutes(walkingTimeInMillis)
        }

    /**
     * true reads ids from the trip's service and false from the alight stop; this class only
     * passes false.
     */
    private fun getItineraryLegStopSituationsIds(isFromAltered: Boolean) =
        if (isFromAltered) {
            trip?.service?.situations?.situation
        } else legAlight.stop?.situations?.situation


    @Serializable
    enum class TransportMode : java.io.Serializable {

        @SerialName("walk")
        Walk,

        @SerialName("bus")
        Bus,

        @SerialName("tram")
        Tram,

        @SerialName("coach")
        Coach;

        /**
         * Every mode except Walk counts as a vehicle.
         */
        val isVehicle: Boolean
            get() = this == Bus || this == Coach || this == Tram

        val isWalk: Boolean
            get() = this == Walk

        /**
         * Bus and Coach share one icon, and every branch returns a drawable even though the type
         * allows null.
         */
        val transportModeIconResId: Int?
            get() = when (this) {
                Walk -> R.drawable.ic_walk_24
                Bus, Coach -> R.drawable.ic_bus_24
                Tram -> R.drawable.ic_tram_24
            }

        /**
         * Returns a theme attribute rather than a drawable, and only Tram differs from the bus
         * dot.
         */
        val transportModeSearchIconResId
            get() = when (this) {
                Tram -> R.attr.ic_tram_dot
                else -> R.attr.ic_bus_dot
            }

        /**
         * Walk has no number text and yields null.
         */
        val transportModeTextForNumberResId
            get()  = when (this) {
                Bus -> R.string.transportNumberBus
                Coach -> R.string.transportNumberCoach
                Tram -> R.string.transportNumberTram
                else -> null
            }

        /**
         * Coach reuses the bus destination string.
         */
        val transportModeDestinationTextResId
            get() = when (this) {
                Bus -> R.string.destinationBus
                Coach -> R.string.destinationBus
                Tram -> R.string.destinationTram
                else -> null
            }
    }

    @Serializable
    class ItineraryLegEmbarkationPoint @JvmOverloads constructor(
        @SerialName("Name")
        var name: String = "",

        @SerialName("ScheduledArrivalTime")
        var scheduledArrivalTime: ScheduledTime? = null,

        @SerialName("ScheduledDepartureTime")
        var scheduledDepartureTime: ScheduledTime? = null,

        @SerialName("Stop")
        var stop: ItineraryLegStop? = null,

        @SerialName("estimatedDepartureTime")
        var estimatedDepartureTimeWrapper: String? = null,

        @SerialName("Geocode")
        var geocode: GeoCode? = null,

        @SerialName("FareStageNumber")
        var fareStageNumber: Int? = null
    ) : java.io.Serializable {

        /**
         * Prefers arrival over departure and falls back to the current time when both are missing.
         * It is computed once at construction, so later changes to the scheduled times do not
         * update it.
         */
        @Transient
        var time = (scheduledArrivalTime?.value ?: scheduledDepartureTime?.value)
            ?.let { DateUtils().parseApiDate(it) }
            ?: Date()


        /**
         * Parsed once at construction from the wrapper string and stays null when there is none.
         */
        @Transient
        var estimatedDepartureTime: Date? =
            estimatedDepartureTimeWrapper?.run { DateUtils2.parseToDate(this) }

        @SerialName("isCancelled")
        var isCancelled: Boolean = false
    }

    @Serializable
    class ItineraryLegStop : java.io.Serializable {
        @SerialName("StopLabel")
        var stopLabel: String? = null

        @SerialName("Situations")
        var situations: ItineraryLegStopSituations? = null
    }

    @Serializable
    class ItineraryLegStopSituations : java.io.Serializable {
        @SerialName("Situation")
        var situation: Array<String> = emptyArray()
    }

    /**
     * Compares only the six constructor fields, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryLeg) return false

        if (legAlight != other.legAlight) return false
        if (legBoard != other.legBoard) return false
        if (legPath != other.legPath) return false
        if (mode != other.mode) return false
        if (trip != other.trip) return false
        if (isSameVehicleAsPreviousLeg != other.isSameVehicleAsPreviousLeg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = legAlight.hashCode()
        result = 31 * result + legBoard.hashCode()
        result = 31 * result + (legPath?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (trip?.hashCode() ?: 0)
        result = 31 * result + isSameVehicleAsPreviousLeg.hashCode()
        return result
    }

    /**
     * True only with a previous leg, the same effective mode as that leg, a mode other than Walk,
     * and this leg's same-vehicle flag set. Two legs with null modes also pass the mode checks.
     */
    fun isRemainInVehicleMessageRequired(previousLeg: ItineraryLeg?): Boolean =
        previousLeg?.let { leg ->

            (transportMode != TransportMode.Walk) &&
                    (transportMode == leg.transportMode) &&
                    isSameVehicleAsPreviousLeg
        } ?: false


    /**
     * A mode change always counts. With the same mode, Bus 12 after Bus 7 counts unless the
     * same-vehicle flag is set, and a leg without a service number never counts. A null previous
     * leg gives false.
     */
    fun isTransportChange(previousLeg: ItineraryLeg?): Boolean =
        previousLeg?.let { leg ->
            if (transportMode == leg.transportMode) {
                serviceNumber != null &&
                        serviceNumber != leg.serviceNumber &&
                        !isSameVehicleAsPreviousLeg
            } else true

        } ?: false

    /**
     * Each call builds a new list, which stays empty when disruptions or the stop's ids are null
     * or empty. A disruption is added once for every stop id equal to its situationId, so repeated
     * ids add it again.
     */
    fun setFilteredDisruptions(disruptions: List<Situation>?) {
        situations = arrayListOf<Situation>().apply {
            val situationIds = getItineraryLegStopSituationsIds(false)
            disruptions?.forEach { disruption ->
                if (situationIds != null && situationIds.isNotEmpty()) {
                    for (id in situationIds) {
                        if (id != null && id == disruption.situationId) {
                            add(disruption)
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves out situations and isAltered, like equals.
     */
    override fun toString(): String {
        return "ItineraryLeg(legAlight=$legAlight, legBoard=$legBoard, legPath=$legPath, mode=$mode, trip=$trip, isSameVehicleAsPreviousLeg=$isSameVehicleAsPreviousLeg)"
    }

    companion object {
        /**
         * Steps per kilometre, used by stepsCount.
         */
        const val NUMBER_OF_STEPS_PER_KM = 1398
    }
}
