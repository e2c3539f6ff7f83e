/*
 * Holds an event time string and a non-serialized Date parsed from it.
 */
package com.brivivel.sydera.model.servicetimetable

import com.brivivel.core.utils.DateUtils2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient
import java.io.Serializable
import java.util.Date

@kotlinx.serialization.Serializable
data class TimetableScheduledEventTime(@SerialName(value="value") var dateWrapper: String?) : Serializable {

    /**
     * Parsed once at construction; a null string gives null.
     */
    @Transient
    var date: Date? = dateWrapper?.let { DateUtils2.parseToDate(it) }
}
