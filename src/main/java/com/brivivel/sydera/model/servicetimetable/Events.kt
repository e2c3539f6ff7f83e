/*
 * Wraps the list of timetable events so it serializes under the single key Event.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class Events(
    @SerialName("Event")
    var events: ArrayList<TimetableEvent> = arrayListOf()
) : java.io.Serializable
