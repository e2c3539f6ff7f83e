/*
 * Serializes a favourite stop's data nested under the busStop key.
 */
package com.brivivel.sydera.logic.favourites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class FavouriteStopForRequest(
    @SerialName("busStop")
    val busStop: StopFavouriteData,
)
