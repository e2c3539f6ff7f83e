/*
 * Pairs a location with a name, serialized under the keys location and name.
 */
package com.brivivel.sydera.logic.favourites

import com.brivivel.sydera.model.common.SCLocation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class LocationFavouriteData(
    @SerialName("location")
    val location: SCLocation,
    @SerialName("name")
    val name: String,
)
