/*
 * Holds a saved journey, which both kotlinx.serialization and Java serialization can write.
 */
package com.brivivel.sydera.model.customeraccount.favourite

import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded keys are the serial names, so properties may be renamed, but changing a key stops
 * earlier output from decoding.
 */
@Serializable
data class FavouriteJourney(
        @SerialName("a") var originLocation: SCLocation? = null,
        @SerialName("b") var destinationLocation: SCLocation? = null,
        @SerialName("c") var isLeaving: Boolean? = true,
        @SerialName("g") var passengerClassFilters: PassengerClassFilters? = null
) : FavouriteData(), java.io.Serializable
