package com.brivivel.sydera.logic.usecase.planner

import com.google.android.gms.maps.model.LatLng
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.search.PoiReverseResult
import com.brivivel.sydera.service.PoiService
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

/**
 * Fetches a [PoiReverseResult] from [PoiService.reverseGeocode] for a point's latitude and longitude, then converts
 * it into a [SearchRowDescriptor].
 *
 * The conversion yields null if the result has no features.
 */
class LocationReverseUseCase(
    private val poiService: PoiService
) {

    /**
     * Reverse geocodes [point] returning [SearchRowDescriptor].
     */
    fun reverseLocation(point: LatLng) = poiService
        .reverseGeocode(point.latitude, point.longitude)
        .map { searchResult ->
            toSearchRow(searchResult)
        }

    /**
     * Converts a [PoiReverseResult] to a [SearchRowDescriptor].
     */
    private fun toSearchRow(searchResult: PoiReverseResult) = searchResult.features
        ?.firstOrNull()
        ?.let { feature ->
            SearchRowDescriptor().apply {
                // The same label fills both name and extraName, which are later copied into the
                // location's full text and label.
                name = feature.properties?.label
                extraName = feature.properties?.label
                scLocation = SCLocation().apply {
                    // Coordinates are read as longitude first, latitude last, so the last entry
                    // becomes the first GeoCode argument; for [-2.5, 51.4] this gives
                    // GeoCode(51.4, -2.5).
                    geocode =
                        GeoCode(
                            feature.geometry?.coordinates?.lastOrNull()  ?: 0.0,
                            feature.geometry?.coordinates?.firstOrNull() ?: 0.0
                        )
                    // Only the first feature is used; a missing coordinate falls back to 0.0
                    // rather than failing the conversion.
                    fullText = name
                    label = extraName
                }
            }
        }
}
