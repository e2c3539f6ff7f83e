/*
 * Describes one timetable column, which holds a trip, its events, a column id and KML, each stored
 * under a capitalized serial key.
 */
package com.brivivel.sydera.model.servicetimetable

import com.brivivel.sydera.model.itinerary.Trip
import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * Column/Trip part of Timetable
 */
@kotlinx.serialization.Serializable
data class TimetableColumn(
    @SerialName("KML") var KML: String? = null,
    @SerialName("Events")
    var events: Events = Events(),
    @SerialName("Trip")
    var trip: Trip? = null,
    @SerialName("ColumnId")
    var columnId: String? = null,
) : Serializable {
    /**
     * Read from trip once, at construction, so reassigning trip later leaves it stale; data-class
     * equals and copy ignore it.
     */
    var serviceRef = trip?.serviceRef
}
