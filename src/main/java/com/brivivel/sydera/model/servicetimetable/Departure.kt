/*
 * Models a timetable departure, mapping each property to a capitalized serialized key through
 * kotlinx serialization.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as null or an empty TargetDepartureTime.
 */
@Serializable
data class Departure(
    @SerialName("TargetDepartureTime")
    var targetDepartureTime: TargetDepartureTime = TargetDepartureTime(),
    @SerialName("BeforeColumnId")
    var beforeColumnId: String? = null,
    @SerialName("AfterColumnId")
    var afterColumnId: String? = null,
    @SerialName("DepartureStopLabel")
    var departureStopLabel: String? = null
) : java.io.Serializable
