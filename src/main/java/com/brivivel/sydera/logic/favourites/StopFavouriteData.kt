/*
 * Serializable stop favourite payload in which every field is nullable and serialized under a
 * capitalised name like StopLabel.
 */
package com.brivivel.sydera.logic.favourites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StopFavouriteData(
    @SerialName("Geocode")
    val geocode: GeoCodeForRequest?,
    @SerialName("Name")
    val name: String?,
    @SerialName("StopLabel")
    val stopLabel: String?
)
