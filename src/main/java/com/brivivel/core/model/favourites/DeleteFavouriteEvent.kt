/*
 * Serializable payload naming which favourite to delete for which customer; either identifier may
 * be null.
 */
package com.brivivel.core.model.favourites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteFavouriteEvent(
    @SerialName("customerUuid")
    val customerUuid: String?,
    @SerialName("favouriteUuid")
    val favouriteUuid: String?
)
