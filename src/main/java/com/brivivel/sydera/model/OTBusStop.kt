/*
 * Describes a bus stop by name, label and direction for kotlinx.serialization.
 */
package com.brivivel.sydera.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so missing keys fail decoding.
 */
@Serializable
data class OTBusStop(
    @SerialName("stopName") val stopName: String,
    @SerialName("stopLabel") val stopLabel: String,
    @SerialName("direction") val direction: String
)
