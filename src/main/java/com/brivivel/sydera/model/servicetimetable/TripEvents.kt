/*
 * Two serialized flags choosing whether timing and non-timing information points apply; each
 * defaults to true when omitted.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class TripEvents(
    @SerialName(value="TimingInformationPoints")
    var timingInformationPoints: Boolean =  true,
    @SerialName(value="NonTimingInformationPoints")
    var nonTimingInformationPoints: Boolean = true) : Serializable
