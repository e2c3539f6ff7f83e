/*
 * Holds the service details of one itinerary leg as nullable, mutable fields that both kotlinx and
 * Java serialization can handle. Stages, stops and times are grouped into small nested records.
 * The companion factory fills the object from an ItineraryLeg. It rejects legs at fare stage 0,
 * copies the service number and id, and fills the remaining fields only when the leg has a trip.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * Service details of a leg from an itinerary.
 */
@Serializable
data class ItineraryService(
    var serviceNumber: String? = null,
    var serviceId: String? = null,
    var operatorCode: String? = null,
    var travelDirection: String? = null,
    var sameVehicleAsPreviousLeg: Boolean? = null,
    var travelStages: TravelStages? = null,
    var travelStops: TravelStops? = null,
    var travelTime: TravelTime? = null
) : java.io.Serializable {

    @Serializable
    data class TravelStages(
        var originFarestage: String? = null,
        var destinationFarestage: String? = null
    )

    @Serializable
    data class TravelStops(
        var originStopLabel: String? = null,
        var destinationStopLabel: String? = null
    )

    @Serializable
    data class TravelTime(
        var departureTime: String? = null,
        var arrivalTime: String? = null
    )

    /**
     * Factory method to create an ItineraryService object using the provided leg.
     */
    companion object {
        /**
         * Returns null for a rejected leg and otherwise a new object. When the leg has no trip,
         * only serviceNumber and serviceId can be set.
         */
        @JvmStatic
        fun fromItineraryLeg(leg: ItineraryLeg): ItineraryService? {
            // A leg that boards or alights at fare stage 0 gets no service details
            if (leg.legBoard.fareStageNumber == 0 || leg.legAlight.fareStageNumber == 0) {
                return null
            }

            val itineraryService = ItineraryService()
            itineraryService.serviceNumber = leg.serviceNumber
            // The safe-call chain leaves serviceId null when the leg has no trip or its trip has
            // no service.
            itineraryService.serviceId = leg.trip?.service?.serviceId

            if (leg.trip != null) {
                if (leg.trip?.service != null) {
                    itineraryService.operatorCode = leg.trip?.service?.operatorCode
                    itineraryService.travelDirection = leg.trip?.service?.direction.toString().uppercase(Locale.getDefault())
                }

                itineraryService.sameVehicleAsPreviousLeg = leg.isSameVehicleAsPreviousLeg

                itineraryService.travelStops = TravelStops(originStopLabel = leg.legBoard.stop?.stopLabel, destinationStopLabel = leg.legAlight.stop?.stopLabel)
                // Fare stage numbers are stored as text, so boarding at stage 3 and alighting at
                // stage 7 gives "3" and "7".
                itineraryService.travelStages = TravelStages(originFarestage = leg.legBoard.fareStageNumber.toString(), destinationFarestage = leg.legAlight.fareStageNumber.toString())

                val dateFormat = DateUtils().getJsonDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                // Only the boarding time is formatted with the pattern above, and arrivalTime is
                // always left null.
                itineraryService.travelTime = TravelTime(departureTime = dateFormat.format(leg.legBoard.time), arrivalTime = null)
            }

            return itineraryService
        }
    }
}
