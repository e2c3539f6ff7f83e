/*
 * Copies the locality id, name, geocode and stop label from an optional request location into four
 * serialized fields, while the location itself is never encoded.
 */
package com.brivivel.sydera.model.itinerary

import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.io.Serializable as JavaSerializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class DestinationPlace(@Transient val location: SCLocation.SCLocationForRequest? = null) : JavaSerializable {
    /**
     * EncodeDefault writes each of these four fields even when it is null, and because they are
     * body properties, data-class equals, hashCode and copy ignore them.
     */
    @EncodeDefault @SerialName("LocalityId")
    var localityId : String? = location?.localityId

    @EncodeDefault @SerialName("Name")
    var name : String? = location?.name

    @EncodeDefault @SerialName("Geocode")
    var geocode : GeoCode? = location?.geocode

    @EncodeDefault @SerialName("StopLabel")
    var stopLabel : String? = location?.stopLabel
}
