/*
 * Maps itinerary model objects onto view-layer journey models: a trip summary, payment details
 * carrying a purchase-control state, and a journey leg per itinerary leg. createPaymentDetails
 * gets its state from ticketPurchaseControl. createJourneyLeg relies on its caller for the
 * previous leg and the current-location flags. None of the functions hold state.
 */
package com.brivivel.sydera.views.core.model.journey

import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.views.core.model.payment.PaymentDetails
import com.brivivel.sydera.views.core.model.payment.TicketPurchaseControl

/**
 * Location names come from the caller; every other field is copied straight from the itinerary.
 */
fun JourneyDetails.Companion.createJourneyDetails(
    itinerary: Itinerary,
    locationFrom: String,
    locationTo: String
): JourneyDetails = JourneyDetails(
    locationFromName = locationFrom,
    locationToName = locationTo,
    timeDeparts = itinerary.tripStart,
    timeArrives = itinerary.tripEnd,
    totalTripMillis = itinerary.totalTripTime,
    numberOfChanges = itinerary.numberOfChanges,
    tripDescriptions = itinerary.tripDescription
)

fun PaymentDetails.Companion.createPaymentDetails(
    itinerary: Itinerary,
    corporate: Boolean = false
) = PaymentDetails(
    ticketLowestPrice = itinerary.ticketLowestPrice,
    ticketPurchaseControl = ticketPurchaseControl(itinerary, corporate),
    ticketMobileLowestPrice = itinerary.ticketMobileLowestPrice
)

fun ticketPurchaseControl(
    itinerary: Itinerary,
    corporate: Boolean = false
) = when {
    // The first matching branch wins, so an empty or walk-only trip never reports CORPORATE, even
    // with corporate set.
    itinerary.legs.isEmpty() -> TicketPurchaseControl.EMPTY_TRIP
    itinerary.isWalkOnly() -> TicketPurchaseControl.WALK_ONLY
    corporate -> TicketPurchaseControl.CORPORATE
    // Both prices must be positive: a lowest price of 250 with a mobile price of 0 gives
    // TICKETS_NOT_AVAILABLE.
    itinerary.ticketLowestPrice > 0 && itinerary.ticketMobileLowestPrice > 0 -> TicketPurchaseControl.TICKETS_AVAILABLE
    else -> TicketPurchaseControl.TICKETS_NOT_AVAILABLE
}

/**
 * A single leg whose transport mode is null does not count as walk-only.
 */
private fun Itinerary.isWalkOnly() = legs.size == 1 && legs.first().transportMode?.isWalk == true

/**
 * Leg cancellation is true only when the trip lists places and every one is cancelled. The
 * expected times take the estimated departure of the earliest and latest of all places, including
 * places dropped from the stop list.
 */
fun createJourneyLeg(
    leg: ItineraryLeg,
    previousLeg: ItineraryLeg? = null,
    fromCurrentLocation: Boolean,
    toIsCurrentLocation: Boolean
): JourneyLeg = with(leg) {
    // Inside with(leg), bare names such as transportMode and stepsCount resolve to the leg's own
    // properties.
    JourneyLeg(
        departsTime = this.legBoard.time,
        departStation = this.legBoard.name,
        arrivesTime = this.legAlight.time,
        arrivesStation = this.legAlight.name,
        towardsStationName = this.trip?.destinationBoard.orEmpty(),
        isFromCurrentLocation = fromCurrentLocation,
        toIsCurrentLocation = toIsCurrentLocation,
        transportMode = transportMode?.toTransportMode(),
        boardStopLabel = this.legBoard.stop?.stopLabel.orEmpty(),
        alightStopLabel = this.legAlight.stop?.stopLabel.orEmpty(),
        serviceNumber = this.serviceNumber.orEmpty(),
        facilities = if (transportMode?.isVehicle == true) this.trip?.service?.facilities ?: listOf() else listOf(),
        inBetweenStops = this.trip?.tripStopsWrapper?.place?.mapNotNull {
            // Places lacking a time or a non-empty name are dropped before the stops are sorted by
            // time.
            if (it.name?.isNotEmpty() == true && it.time != null) {
                JourneyLeg.InBetweenStop(
                    name = it.name.orEmpty(),
                    time = it.time,
                    estimatedDepartureTime = it.estimatedDepartureTime,
                    isCancelled = it.isCancelled
                )
            } else {
                null
            }
        }.orEmpty().sortedBy { it.time.time },
        departGeoCode = this.legBoard.geocode,
        arrivesGeoCode = this.legAlight.geocode,
        isCancelled = this.trip?.tripStopsWrapper?.place?.let { places -> places.isNotEmpty() && places.all { it.isCancelled } } == true,
        departsExpectedTime = this.trip?.tripStopsWrapper?.place?.minByOrNull { it.time.time }?.estimatedDepartureTime,
        arrivesExpectedTime = this.trip?.tripStopsWrapper?.place?.maxByOrNull { it.time.time }?.estimatedDepartureTime,
        isRemainInVehicleRequired = isRemainInVehicleMessageRequired(previousLeg = previousLeg),
        legPathTotalDistance = this.legPath?.totalDistance ?: 0,
        stepsCount = stepsCount,
        walkingTimeInMin = walkingTimeInMin,
        isAltered = isAltered
    )
}

/**
 * This when must stay exhaustive, so each new itinerary transport mode needs a branch here.
 */
private fun ItineraryLeg.TransportMode.toTransportMode() = when (this) {
    ItineraryLeg.TransportMode.Walk -> TransportMode.WALK
    ItineraryLeg.TransportMode.Bus -> TransportMode.BUS
    ItineraryLeg.TransportMode.Coach -> TransportMode.COACH
    ItineraryLeg.TransportMode.Tram -> TransportMode.TRAM
}
