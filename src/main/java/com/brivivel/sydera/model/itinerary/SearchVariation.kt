/*
 * Describes one search variation: an id that defaults to "Balanced", plus transfer and walking
 * settings that each default to a new instance.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchVariation(
    @SerialName("SearchVariationId")
    var searchVariationId: String = "Balanced",
    @SerialName("Transfers")
    var transfers: Transfers = Transfers(),
    @SerialName("Walking")
    var walking: Walking = Walking()) : java.io.Serializable
