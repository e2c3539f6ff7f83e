/*
 * Holds one saved stop's geocode, name and label, read from and written to capitalised JSON keys.
 */
package com.brivivel.sydera.model.customeraccount.favourite

import com.brivivel.sydera.model.common.GeoCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when any of the three keys is missing, since no field has a default.
 */
@Serializable
data class FavouriteStopData(
    @SerialName("Geocode") val geocode: GeoCode,
    @SerialName("Name") val name: String,
    @SerialName("StopLabel") val stopLabel: String
)
