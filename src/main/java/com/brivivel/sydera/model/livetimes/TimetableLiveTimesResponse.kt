/*
 * Decodes a live-times reply whose single field, keyed estimatedTimetable, may carry a JSON null.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimetableLiveTimesResponse(
        @SerialName("estimatedTimetable") var estimatedTimetable: EstimatedTimetable?
)
