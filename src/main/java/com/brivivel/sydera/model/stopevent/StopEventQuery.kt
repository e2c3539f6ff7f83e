/*
 * Describes a stop-event request as a serializable object with PascalCase keys; only the request
 * id is required, and the other parts start as null or as defaults and can be reassigned.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit trailing arguments; unless the Json format sets
 * encodeDefaults, properties still at their defaults are left out of the output.
 */
@Serializable
data class StopEventQuery @JvmOverloads constructor(
    @SerialName("RequestId")
    val requestId: String,
    @SerialName("Departure")
    var departure: Departure? = null,
    @SerialName("NearbyPlaces")
    var nearbyPlaces: NearbyPlaces? = null,
    @SerialName("Stops")
    var stops: Stops? = null,
    @SerialName("Walking")
    var walking: Walking = Walking(),
    @SerialName("ResponseCharacteristics")
    var responseCharacteristics: ResponseCharacteristics = ResponseCharacteristics(
        MaxEvents(2),
        MaxEvents(38)
    ),
    @SerialName("Restrictions")
    var restrictions: Restrictions = Restrictions()
)
