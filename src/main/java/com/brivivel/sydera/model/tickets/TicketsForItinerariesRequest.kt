/*
 * Builds the serializable body of a tickets-for-itineraries request. The constructor arguments are
 * transient, so they are not serialized themselves; they only feed the request property, which is
 * built from them at construction and serialized under the name GetTicketsForItinerariesRequest.
 * That property holds one itinerary-details entry wrapping services derived from the itinerary,
 * plus the passenger filters, the mobile-only flag and a default header.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.itinerary.Itinerary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TicketsForItinerariesRequest @JvmOverloads constructor(
    @Transient
    private val itineraries: Itinerary? = null,
    @Transient
    private val passengerClassFilters: PassengerClassFilters? = null,
    @Transient
    private val returnMobileTicketsOnly: Boolean = true
) {

    // Wraps the itinerary in a single details entry; an empty service list gets one blank service
    @SerialName("GetTicketsForItinerariesRequest")
    var request: GetTicketsForItinerariesRequest = GetTicketsForItinerariesRequest(
        Itineraries().apply {
            itineraryDetails.add(ItineraryDetails().apply {
                itineraryServices = ItineraryServices.fromItinerary(itineraries).apply {
                    // A null service list is left as is, because null == 0 is false; only a list
                    // that exists and is empty gets the placeholder.
                    if (itineraryService?.size == 0) {
                        itineraryService?.add(ItineraryService())
                    }
                }
            })
        },
        passengerClassFilters,
        returnMobileTicketsOnly)

    /**
     * The header starts as a fresh BaseHeader, and the outer class never sets it.
     */
    @Serializable
    data class GetTicketsForItinerariesRequest(
        @SerialName("itineraries")
        var itineraries: Itineraries? = null,
        @SerialName("passengerClassFilters")
        var passengerClassFilters: PassengerClassFilters? = null,
        @SerialName("returnMobileTicketsOnly")
        var returnMobileTicketsOnly: Boolean = true,
        @SerialName("header")
        var header: BaseHeader? = BaseHeader()
    )

    @Serializable
    data class Itineraries(
        @SerialName("itineraryDetails")
        var itineraryDetails: ArrayList<ItineraryDetails> = arrayListOf()
    )

    /**
     * The default services object is replaced by the outer request's initializer.
     */
    @Serializable
    data class ItineraryDetails(
        @SerialName("itineraryServices")
        var itineraryServices: ItineraryServices? = ItineraryServices()
    )
}
