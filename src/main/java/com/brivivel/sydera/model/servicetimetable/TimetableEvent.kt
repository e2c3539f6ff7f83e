/*
 * Places one timetable event at a row, zero by default, with a scheduled time that callers must
 * always pass, even as null.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class TimetableEvent(
    @SerialName("RowOrdinal")
    var rowOrdinal: Int = 0,
    @SerialName("ScheduledEventTime") var scheduledEventTime: TimetableScheduledEventTime?,
) : Serializable
