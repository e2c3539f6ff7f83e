/*
 * Serializable route favourite payload whose properties map to capitalised serialized names such
 * as ServiceId and Operator through SerialName.
 */
package com.brivivel.sydera.logic.favourites

import com.brivivel.sydera.model.itinerary.Operator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RouteFavouriteData(
    @SerialName("ServiceId")
    val serviceId: String,
    @SerialName("ServiceNumber")
    val serviceNumber: String,
    @SerialName("Description")
    val description: String,
    @SerialName("Operator")
    val operator: Operator
)
