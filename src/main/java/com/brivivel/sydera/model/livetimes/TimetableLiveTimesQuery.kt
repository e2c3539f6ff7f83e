/*
 * Wraps one EstimatedTimetableRequest so it serializes as the object's only field, under the
 * "EstimatedTimetableRequest" key.
 */
package com.brivivel.sydera.model.livetimes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimetableLiveTimesQuery(
    @SerialName("EstimatedTimetableRequest")
    private val request: EstimatedTimetableRequest
)
