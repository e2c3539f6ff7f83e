/*
 * Fills in a search row's geocode. It looks up a place through PoiService by the row's locality
 * id, then copies the returned feature's coordinates onto the row's location and emits that same
 * descriptor.
 */
package com.brivivel.sydera.logic.usecase.planner

import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.search.Feature
import com.brivivel.sydera.service.PoiService
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

import io.reactivex.Single

class GetLocationDetailsUseCase(private val poiService: PoiService) {

    fun getLocationDetails(location: SearchRowDescriptor): Single<SearchRowDescriptor> {
        val placeID = location.scLocation.localityData?.localityId
        // With no locality id, the Single fails at once and the service is never called.
        return if (placeID != null) {
            poiService.getGooglePlace(placeID)
                .map { result: Feature ->
                    withGeocodeFromFeature(location, result)
                }
        } else Single.error(Exception("Place ID is null"))
    }

    /**
     * Mutates the descriptor it is given rather than building a new one; a missing geometry,
     * coordinate list or coordinate falls back to 0.0 for that value.
     */
    private fun withGeocodeFromFeature(
        descriptor: SearchRowDescriptor,
        result: Feature
    ): SearchRowDescriptor {
        // The last coordinate is passed first, the first coordinate second
        descriptor.scLocation.geocode = GeoCode(
            result.geometry?.coordinates?.lastOrNull() ?: 0.0,
            result.geometry?.coordinates?.firstOrNull() ?: 0.0,
        )
        return descriptor
    }

    companion object
}
