/*
 * Holds one integer under the key WalkCostMultiplier, which defaults to 3 when absent from input.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AllWalkLegs(
    @SerialName("WalkCostMultiplier")
    var walkCostMultiplier: Int = 3
):java.io.Serializable
