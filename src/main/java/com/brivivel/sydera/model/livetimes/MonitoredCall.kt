/*
 * Models one call record decoded with kotlinx.serialization, turning its four raw time strings
 * into Date values once, when the object is built.
 */
package com.brivivel.sydera.model.livetimes

import com.brivivel.core.utils.DateUtils2
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The Date properties sit outside the constructor, so equals, hashCode, toString and copy ignore
 * them; copy re-parses from the strings instead.
 */
@Serializable
data class MonitoredCall(
    var operatorRef: String? = null,
    val datedVehicleJourneyRef: String? = null,
    val visitNumber: Int = 0,
    val stopPointLabel: String? = null,
    val stopPointName: String? = null,
    val destinationDisplay: String? = null,
    val timingPoint: Boolean = false,
    val cancelled: Boolean = false,
    val vehicleRef: String? = null,
    val direction: String? = null,
    val lineRef: String? = null,
    @SerialName("expectedDepartureTime") private val expectedDepartureTimeWrapper: String? = null,
    @SerialName("expectedArrivalTime") private val expectedArrivalTimeWrapper: String? = null,
    @SerialName("aimedDepartureTime") private val aimedDepartureTimeWrapper: String? = null,
    @SerialName("aimedArrivalTime") private val aimedArrivalTimeWrapper: String? = null
) {
    // Parsed from the raw serialized time strings
    @Transient
    val expectedDepartureTime: Date? = DateUtils2.parseToDate(expectedDepartureTimeWrapper)

    /**
     * Reassigning these vars changes only the in-memory Date; encoding still writes the original
     * string, since Transient fields are never serialized.
     */
    @Transient
    var expectedArrivalTime: Date? = DateUtils2.parseToDate(expectedArrivalTimeWrapper)

    @Transient
    var aimedDepartureTime: Date? = DateUtils2.parseToDate(aimedDepartureTimeWrapper)

    /**
     * Initializers run after all wrapper parameters are set, so each parse sees its decoded
     * string.
     */
    @Transient
    var aimedArrivalTime: Date? = DateUtils2.parseToDate(aimedArrivalTimeWrapper)
}
