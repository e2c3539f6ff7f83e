/*
 * Serializes a favourite journey's endpoints, descriptions, passenger description and a
 * default-time flag.
 */
package com.brivivel.sydera.logic.favourites

import com.brivivel.sydera.model.common.SCLocation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are the letters given in SerialName, so renaming a property leaves the serialized form
 * unchanged.
 */
@Serializable
internal class JourneyFavouriteData(
    @SerialName("a")
    val origin: SCLocation?,
    @SerialName("b")
    val destination: SCLocation?,
    @SerialName("c")
    val defaultTime: Boolean,
    @SerialName("e")
    val originDescription: String,
    @SerialName("f")
    val destinationDescription: String,
    @SerialName("g")
    val passengerDescription: PassengerDescription,
)
