/*
 * Kotlinx-serialization models for a stop-list payload. The top-level "stops" array decodes into
 * ServiceData entries, and each entry holds one stop's names, codes, coordinates and status under
 * capitalised JSON keys.
 */
package com.brivivel.sydera.model.stopevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload without a "stops" key decodes to an empty list rather than failing, because the
 * property has a default.
 */
@Serializable
data class StopResponse(
    @SerialName("stops")
    var stops: List<ServiceData> = emptyList()
) {
    @Serializable
    data class ServiceData @JvmOverloads constructor(
        @SerialName("CommonName")
        var commonName: String? = null,
        @SerialName("Latitude")
        var latitude: Double? = 0.0,
        @SerialName("Longitude")
        var longitude: Double? = 0.0,
        @SerialName("ATCOCode")
        var atcoCode: String? = null,
        @SerialName("NaptanCode")
        var naptanCode: String? = null,
        @SerialName("Indicator")
        var indicator: String? = null,
        @SerialName("Bearing")
        var bearing: String? = null,
        @SerialName("Easting")
        var easting: Int? = 0,
        @SerialName("Northing")
        var northing: Int? = 0,
        @SerialName("StopType")
        var stopType: String? = null,
        @SerialName("ModificationDateTime")
        var modificationDateTime: String? = null,
        @SerialName("Modification")
        var modification: String? = null,
        @SerialName("Status")
        var status: String? = null,
        @SerialName("Geohash")
        var geohash: String? = null,
        @SerialName("isBrivivel")
        var isBrivivel: Boolean? = false
    )
}
