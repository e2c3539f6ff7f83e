/*
 * Holds one nullable time string, read and written under the JSON key "value".
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledTime(@SerialName("value") var value: String? = null): java.io.Serializable
