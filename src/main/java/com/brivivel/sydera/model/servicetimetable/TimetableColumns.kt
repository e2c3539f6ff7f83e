/*
 * Wraps the timetable's columns as one list under the TimetableColumn key, empty by default.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class TimetableColumns(
    @SerialName("TimetableColumn")
    var timetableColumns: List<TimetableColumn> = emptyList(),
) : Serializable
