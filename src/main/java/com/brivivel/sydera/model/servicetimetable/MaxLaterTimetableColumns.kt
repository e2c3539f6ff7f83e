/*
 * Wraps a mutable integer for kotlinx and Java serialization.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input lacking the value key decodes to the default of 3.
 */
@Serializable
data class MaxLaterTimetableColumns(@SerialName("value") var value: Int = 3) : java.io.Serializable {

}
