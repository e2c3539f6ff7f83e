/*
 * Wraps one integer under the key value, decoding to zero when that key is absent.
 */
package com.brivivel.sydera.model.servicetimetable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaxEarlierTimetableColumns(
    @SerialName("value")
    var value: Int = 0
) : java.io.Serializable
