/*
 * Wraps an AllWalkLegs value, which kotlinx.serialization reads and writes under the key
 * AllWalkLegs, and which java.io.Serializable also covers.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Walking(
    @SerialName("AllWalkLegs")
    var allWalkLegs: AllWalkLegs = AllWalkLegs()
) : Serializable
