/*
 * Holds a stop name, label and direction as three non-null strings, each serialized under a key
 * identical to its property name.
 */
package com.brivivel.sydera.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OTBusStop(
    @SerialName("stopName")
    val stopName: String,
    @SerialName("stopLabel")
    val stopLabel: String,
    @SerialName("direction")
    val direction: String
)
