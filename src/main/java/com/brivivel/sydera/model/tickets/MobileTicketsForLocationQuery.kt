/*
 * Builds the serialized body of a query for the mobile tickets available at a location. The
 * constructor takes the query values as transient parameters and copies them once into a nested
 * request object. That request is written under the key GetMobileTicketsForLocationRequest,
 * together with a header.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class MobileTicketsForLocationQuery(
    @Transient private val locationCode: String? = null,
    @Transient private val productCode: String? = null,
    @Transient private val durationCategoryCode: DurationCategoryCode? = null,
    @Transient private val passengerClassCode: PassengerClass.Code? = null,
    @Transient private val customerUuid: String? = null,
    @Transient private val ticketCount: String? = null,
) : java.io.Serializable {
    /**
     * Filled from the constructor values at construction, so later edits must go through this var
     * or its mutable fields.
     */
    @SerialName("GetMobileTicketsForLocationRequest")
    var request = GetMobileTicketsForLocationRequest(
        locationCode,
        productCode,
        durationCategoryCode,
        passengerClassCode,
        customerUuid,
        ticketCount
    )

    /**
     * ticketCount is sent as a string, and header falls back to a new BaseHeader when none is
     * given.
     */
    @Serializable
    data class GetMobileTicketsForLocationRequest(
        @SerialName("locationCode")
        var locationCode: String? = null,
        @SerialName("productCode")
        var productCode: String? = null,
        @SerialName("durationCategoryCode")
        var durationCategoryCode: DurationCategoryCode? = null,
        @SerialName("passengerClassCode")
        var passengerClassCode: PassengerClass.Code? = null,
        @SerialName("customerUuid")
        var customerUuid: String? = null,
        @SerialName("ticketCount")
        var ticketCount: String? = null,
        @SerialName("header")
        var header: BaseHeader = BaseHeader()
    )
}
