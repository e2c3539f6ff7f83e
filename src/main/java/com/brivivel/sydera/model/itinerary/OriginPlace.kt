/*
 * Turns a request location into a serialized origin place. The location itself is never encoded;
 * its fields are copied once, at construction, into the encoded properties.
 */
package com.brivivel.sydera.model.itinerary

import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class OriginPlace(
    @Transient var location: SCLocation.SCLocationForRequest? = null
) : java.io.Serializable {
    /**
     * EncodeDefault writes these keys even when null; with no location, all four encode as null.
     */
    @EncodeDefault @SerialName("LocalityId") var localityId: String? = location?.localityId
    @EncodeDefault @SerialName("Name") var name: String? = location?.name
    @EncodeDefault @SerialName("Geocode") var geocode: GeoCode? = location?.geocode
    @EncodeDefault @SerialName("StopLabel") var stopLabel: String? = location?.stopLabel
}
