/*
 * Indexes the deserialized timetable rows by row ordinal, filling two maps with the same entries
 * once at construction.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class TimetableRows(@SerialName(value="TimetableRow") var rows: MutableList<TimetableBusStop>? = null) : Serializable {

    var rawTimetableRows: HashMap<Int?, TimetableBusStop> = HashMap()
    var timetableRows: HashMap<Int?, TimetableBusStop> = HashMap()

    init {
        if (rows != null) {
            // For duplicate ordinals associateBy keeps the last row; null rows leave both maps
            // empty.
            val map = rows!!.associateBy { it.rowOrdinal }

            rawTimetableRows.putAll(map)
            timetableRows.putAll(map)
        }
    }
}
