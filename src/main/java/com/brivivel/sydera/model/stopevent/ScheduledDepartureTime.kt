/*
 * Wraps one nullable departure-time string under key "value", defaulting to null when that key is
 * absent.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledDepartureTime(@SerialName("value") var value:String? = null)
