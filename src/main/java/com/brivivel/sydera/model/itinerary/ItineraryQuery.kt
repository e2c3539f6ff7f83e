package com.brivivel.sydera.model.itinerary

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.common.SCLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList
import java.util.Date

/**
 * Carries both kotlinx serialization for the JSON request body and java.io.Serializable so the
 * query can be passed as a Java-serializable object.
 */
@Serializable
data class ItineraryQuery(
    @SerialName("RequestId") var requestId: String? = null,
    @SerialName("Destinations") var destinations: Destinations? = null,
    @SerialName("Origins") var origins: Origins? = null,
    @SerialName("Departure") var departure: Departure? = null,
    @SerialName("Arrival") var arrival: Arrival? = null,
    @SerialName("GenericDayPattern") var genericDayPattern: String = "targetDateOnly",
    @SerialName("SearchVariations") var searchVariations: SearchVariations? = SearchVariations(),
    @SerialName("ResponseCharacteristics") var responseCharacteristics: ResponseCharacteristics? = null
) : java.io.Serializable {
    /**
     * Add destination to itinerary query
     *
     * @param location the destination [SCLocation]
     */
    fun addDestination(location: SCLocation?) {
        // Only fills destinations when none is set yet; a second call is ignored rather than
        // appended, so callers must clear destinations to change the target.
        if (destinations?.destination == null) {
            destinations = Destinations(
                destination = ArrayList(
                    listOf(
                        Destination(
                            destinationPlace = DestinationPlace(location?.forRequest()),
                            allowWalk = true
                        )
                    )
                )
            )
        }
    }

    /**
     * Add origin to itinerary query
     *
     * @param location the origin [SCLocation]
     */
    fun addOrigin(location: SCLocation?) {
        // Only fills origins when none is set yet; a second call is ignored rather than appended,
        // so callers must clear origins to change the start point.
        if (origins?.origin == null) {
            origins = Origins(
                origin = ArrayList(
                    listOf(
                        Origin(
                            originPlace = OriginPlace(location?.forRequest()),
                            allowWalk = true
                        )
                    )
                )
            )
        }
    }

    /**
     * Set the requested itinerary arrival time
     *
     * @param date [Date] it represents the time that we want to arrive at destination/arrival stop at
     */
    fun setArrivalTime(date: Date) {
        // The pattern puts a literal 'Z' after the time, so the result only denotes UTC if the
        // formatter returned by DateUtils is set to UTC.
        val formattedDate = DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .format(date)
        this.arrival = Arrival(TargetArrivalTime(formattedDate))
    }

    /**
     * Set the itinerary to search for after/before the given one
     *
     * @param itinerary the itinerary
     * @param type [MoreItinerariesType] it indicates if we want to query the backend for itineraries departing/arriving after or before the specified itinerary
     */
    fun setArriveAfterBefore(itinerary: Itinerary?, type: MoreItinerariesType) {
        // A null itinerary leaves the current arrival untouched instead of clearing it.
        if (itinerary == null) return
        // The itinerary id goes in the second argument for After and in the third for Before, with
        // the time left null; the whole arrival is replaced, so any target arrival time set
        // earlier is dropped.
        arrival = if (type == MoreItinerariesType.After) Arrival(
            null,
            itinerary.itineraryId,
            null
        ) else Arrival(null, null, itinerary.itineraryId)
    }

    /**
     * Set the itinerary to search for after/before the given one
     *
     * @param itinerary the itinerary
     * @param type [MoreItinerariesType] it indicates if we want to query the backend for itineraries departing/arriving after or before the specified itinerary
     */
    fun setDepartAfterBefore(itinerary: Itinerary?, type: MoreItinerariesType) {
        // A null itinerary leaves the current departure untouched instead of clearing it.
        if (itinerary == null) return
        // Same argument order as for arrivals: the id goes in the second argument for After and in
        // the third for Before, and any target departure time set earlier is replaced.
        departure = if (type == MoreItinerariesType.After) Departure(
            null,
            itinerary.itineraryId,
            null
        ) else Departure(null, null, itinerary.itineraryId)
    }

    /**
     * Set the requested itinerary departure time
     *
     * @param date [Date] it represents the time that we want to start our journey at
     */
    fun setDepartureTime(date: Date) {
        // Formatted the same way as the arrival time, so both ends of the query share one
        // timestamp layout.
        val formattedDate = DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .format(date)
        departure = Departure(TargetDepartureTime(formattedDate))
    }

    /**
     * Java Serializable so the choice can travel along with the Java-serializable query.
     */
    enum class MoreItinerariesType : java.io.Serializable {
        After,
        Before
    }

    /**
     * This model class represents ResponseCharacteristics object contained in itinerary request
     *
     * @param maxLaterItineraries to be used when you want to search for itineraries arriving after one you have found
     * @param maxEarlierItineraries  the same as for [maxLaterItineraries] but for earlier itineraries
     * @param includeSituations   indicates to the backend whether itinerary services should include situations during the journey or not
     * @param grid                the [Grid] response format
     */
    @Serializable
    data class ResponseCharacteristics @JvmOverloads constructor(
        @SerialName("MaxLaterItineraries") var maxLaterItineraries: MaxLaterItineraries? = null,
        @SerialName("MaxEarlierItineraries") var maxEarlierItineraries: MaxEarlierItineraries? = null,
        @SerialName("IncludeSituations") var includeSituations: Boolean? = true,
        @SerialName("Grid") var grid: Grid = Grid(),
        @SerialName("VehicleLegPaths") var vehicleLegPaths: Boolean? = true,
        @SerialName("StreetLegPaths") var streetLegPaths: Boolean? = true,
        @SerialName("GenerateKML") var generateKML: Boolean? = true,
        @SerialName("StopCoordinates") var stopCoordinates: Boolean? = true,
        @SerialName("ItineraryOrdering") var itineraryOrdering: String? = "timeliness",
        @SerialName("TripStops") var tripStops: ItineraryTripStops = ItineraryTripStops(),
        @SerialName("DescribeWalking") var describeWalking: Boolean? = false,
    ) : java.io.Serializable
}
