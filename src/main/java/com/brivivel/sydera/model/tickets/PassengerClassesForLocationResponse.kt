/*
 * Holds a serialized response of passenger classes for a location and looks them up by code,
 * either as a single match or as a code-keyed map.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassengerClassesForLocationResponse(
    @SerialName("passengerClasses")
    var passengerClasses: PassengerClasses?
) : BaseHeaderResponse() {
    /**
     * Null when the wrapper is null or no entry has this code.
     */
    fun getPassengerClass(code: PassengerClass.Code): PassengerClass? = this.passengerClasses?.passengerClass?.firstOrNull { it.code == code }

    /**
     * Entries without a code are dropped; with duplicate codes associateBy keeps the last entry,
     * whereas getPassengerClass returns the first.
     */
    fun toPassengerClassesMap(): Map<PassengerClass.Code, PassengerClass> = passengerClasses
        ?.passengerClass
        ?.filter { it.code != null }
        ?.associateBy { it.code!! }
        ?.toMap()
        ?: mapOf()

    @Serializable
    data class PassengerClasses(
        @SerialName("passengerClass")
        var passengerClass: List<PassengerClass> = listOf()
    )
}
