/*
 * Holds one bus's live service state as a record that can be both serialized and parcelled,
 * decoded from input whose keys are the short codes given in each SerialName. Every field has a
 * default, so keys missing from the input keep that default. Two methods read these fields: one
 * compares identity and one decides whether the bus can be followed.
 */
package com.brivivel.sydera.model.busservice

import android.os.Parcelable
import com.brivivel.sydera.model.itinerary.Status
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are var, so a decoded instance can be changed in place, and data-class equality
 * compares every field.
 */
@Parcelize
@Serializable
data class ServiceData(
    @SerialName("fn")
    var fleetNumber: Int = 0,
    @SerialName("sn")
    var serviceNumber: String? = null,
    @SerialName("rg")
    var status: Status? = null,
    @SerialName("dn")
    var direction: String? = null,
    @SerialName("sd")
    var serviceId: String? = null,
    @SerialName("cd")
    var isCancelled: Boolean = false,
    @SerialName("os")
    var isOutOfService: Boolean = false,
    @SerialName("la")
    var latitude: Double = 0.0,
    @SerialName("lo")
    var longitude: Double = 0.0,
    @SerialName("hg")
    var heading: Int = 0,
    @SerialName("dd")
    var destinationDisplay: String? = null,
    @SerialName("or")
    var originStopReference: String? = null,
    @SerialName("on")
    var originStopName: String? = null,
    @SerialName("fs")
    var finalStopName: String? = null,
    @SerialName("ao")
    var aimedOriginStopDepartureTime: String? = null,
    @SerialName("ef")
    var expectedFinalStopArrivalTime: String? = null,
    @SerialName("af")
    var aimedFinalStopArrivalTime: String? = null,
    // current/next stop
    @SerialName("cs")
    var currentStopOnRoute: String? = null,
    @SerialName("ns")
    var nextStopOnRoute: String? = null,
    @SerialName("td")
    var tripId: String? = null,
    @SerialName("sr")
    var serviceDescription: String? = null,
    @SerialName("ku")
    var kmlUrl: String? = null,
    @SerialName("ut")
    var updateTime: Long? = null,
    @SerialName("so")
    var shortOpco: String? = null,
    @SerialName("oc")
    var operatingCompany: String? = null

): Parcelable {

    // Compares only fleet number, service id and trip id, so two snapshots with different
    // positions or times still match. A null argument gives false, and two null ids count as
    // equal.
    fun isTheSameBusAs(data: ServiceData?) = (data != null
            && fleetNumber == data.fleetNumber
            && serviceId == data.serviceId
            && tripId == data.tripId)

    // Needs both ids set, neither coordinate exactly 0.0 (the default when "la" or "lo" is
    // absent), and the bus neither cancelled nor out of service. For example, latitude 0.0 with
    // any longitude fails.
    fun canBeFollowed() = (serviceId != null
            && tripId != null
            && latitude != 0.0
            && longitude != 0.0
            && !isCancelled
            && !isOutOfService)

}
