/*
 * Holds one serializable live timetable: cancellation and alteration flags plus its list of
 * estimated calls.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both flags fall back to false when their keys are absent, but estimatedCalls has no default, so
 * decoding needs the key present even though a null value is accepted.
 */
@Serializable
data class EstimatedTimetable(
    @SerialName("cancelled")
    var cancelled: Boolean = false,
    @SerialName("altered")
    var altered: Boolean = false,
    @SerialName("estimatedCalls")
    var estimatedCalls: List<EstimatedCall>?
)
