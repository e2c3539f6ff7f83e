/*
 * Wraps the stop list read from the Stop key, null when absent.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class StopsWrapper(
    @SerialName("Stop")
    var stop: List<Stop>? = null
)
