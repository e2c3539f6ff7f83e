/*
 * Holds a target departure time as an unparsed string under the key "value", or null when it is
 * absent.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TargetDepartureTime(
    @SerialName("value")
    var value: String? = null
) : java.io.Serializable
