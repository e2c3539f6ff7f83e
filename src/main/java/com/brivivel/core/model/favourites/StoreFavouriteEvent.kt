/*
 * Serializable payload that stores a tagged favourite, optionally overwriting an existing entry.
 */
package com.brivivel.core.model.favourites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * customerUuid may be null, and because travelInformationData defaults to null, decoding accepts
 * input without it.
 */
@Serializable
data class StoreFavouriteEvent(
    @SerialName("customerUuid")
    val customerUuid: String?,
    @SerialName("favouriteTag")
    val favouriteTag: String,
    @SerialName("favouriteData")
    val favouriteData: String,
    @SerialName("overwriteIfExists")
    val overwriteIfExists: Boolean,
    @SerialName("travelInformationData")
    val travelInformationData: TravelInformationData? = null
)
