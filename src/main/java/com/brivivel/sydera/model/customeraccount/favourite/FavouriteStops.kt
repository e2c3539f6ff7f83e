package com.brivivel.sydera.model.customeraccount.favourite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only busStop is serialized; sendAlerts resets to false whenever an instance is decoded.
 */
@Serializable
data class FavouriteStops(
    @SerialName("busStop") val busStop: FavouriteStopData
) : FavouriteData(), java.io.Serializable {
    // Local-only flag, not part of the serialized form
    @Transient
    var sendAlerts: Boolean = false

    // The server uuid, copied from the wrapper item; null for a stop saved only locally
    @Transient
    var uuid: String? = null
}
