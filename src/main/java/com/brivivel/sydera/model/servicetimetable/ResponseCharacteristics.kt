/*
 * Groups the options that shape a service timetable response into one object that kotlinx
 * serialization reads and writes under the capitalised SerialName keys.
 */
package com.brivivel.sydera.model.servicetimetable

import com.brivivel.sydera.model.common.Grid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a bare constructor call yields a complete object with KML, stop
 * coordinates and vehicle leg paths on and situations off. Java serialization of an instance also
 * needs Grid and the nested column and event types to be serializable.
 */
@Serializable
data class ResponseCharacteristics(

    @SerialName("Grid")
    var grid: Grid = Grid(),

    @SerialName("GenerateKML")
        var generateKML: Boolean = true,

    @SerialName("IncludeSituations")
        var includeSituations: Boolean = false,

    @SerialName("StopCoordinates")
        var stopCoordinates: Boolean = true,

    @SerialName("VehicleLegPaths")
        var vehicleLegPaths: Boolean = true,

    @SerialName("MaxEarlierTimetableColumns")
        var maxEarlierTimetableColumns: MaxEarlierTimetableColumns = MaxEarlierTimetableColumns(),

    @SerialName("MaxLaterTimetableColumns")
    var maxLaterTimetableColumns: MaxLaterTimetableColumns = MaxLaterTimetableColumns(),
    
    @SerialName("TripEvents")
    var tripEvents: TripEvents = TripEvents()
)
: java.io.Serializable
