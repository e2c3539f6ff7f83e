/*
 * Pairs an optional origin place with a walk flag, both serialized under capitalized JSON keys.
 */
package com.brivivel.sydera.model.itinerary

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Origin(
    @SerialName("OriginPlace") var originPlace: OriginPlace? = null,
    @SerialName("AllowWalk") var allowWalk: Boolean? = null
) : java.io.Serializable {

}
