/*
 * Builds the JSON body for a lowest-price tickets query: the transient constructor arguments are
 * not written themselves but are copied into request, serialized under one wrapper key.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LowestPriceTicketsForItinerariesQuery(
    @Transient private val itineraryDetails: List<Map<String, ItineraryServices>>? = null,
    @Transient private val passengerClassFilters: PassengerClassFilters? = null
) {

    @SerialName("GetLowestPriceTicketsForItinerariesRequest")
    var request = GetLowestPriceTicketsForItinerariesRequest(
        passengerClassFilters = passengerClassFilters,
        itineraries = Itineraries(itineraryDetails = itineraryDetails)
    )


    @Serializable
    data class GetLowestPriceTicketsForItinerariesRequest(
        @SerialName("passengerClassFilters")
        var passengerClassFilters: PassengerClassFilters? = null,
        @SerialName("itineraries")
        var itineraries: Itineraries? = null,
        @SerialName("returnSeparateMobilePrice")
        var returnSeparateMobilePrice: Boolean = true,
        @SerialName("header")
        var header: BaseHeader = BaseHeader(),
    )

    /**
     * Wraps the list so it is written as an object keyed itineraryDetails, not a bare array.
     */
    @Serializable
    data class Itineraries(
        @SerialName("itineraryDetails")
        var itineraryDetails: List<Map<String, ItineraryServices>>? = null
    )

}
