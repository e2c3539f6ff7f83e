/*
 * Turns a free-text place query into search rows by calling PoiService, focused on a location's
 * coordinates when that location has a geocode. Each place prediction becomes a row carrying a
 * locality-type SCLocation that holds the prediction's placeId, and its main and secondary text
 * serve as both the row's and the location's names.
 */
package com.brivivel.sydera.logic.usecase.planner

import io.reactivex.schedulers.Schedulers

import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.search.PoiSearchResult
import com.brivivel.sydera.service.PoiService
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

import io.reactivex.Single

class SearchLocationNewUseCase(private val poiService: PoiService) {

    /**
     * Every ampersand is deleted and the spaces around it stay, so "A & B" becomes "A  B".
     */
    private fun removeAmpersands(query: String): String {
        return query.replace("&", "")
    }

    /**
     * A missing prediction list yields null rather than an empty list.
     */
    private fun toRows(searchResult: PoiSearchResult): List<SearchRowDescriptor>? {
        val predictions = searchResult.placePredictions ?: return null

        return predictions.map { prediction ->
            val row = SearchRowDescriptor()
            row.name = prediction.structuredFormat?.mainText?.text
            row.extraName = prediction.structuredFormat?.secondaryText?.text
            val scLocation = SCLocation()
            scLocation.category = SCLocation.LocationCategory.Locality
            scLocation.fullText = row.name
            scLocation.label = row.extraName
            scLocation.localityData = SCLocation.LocalityData(prediction.placeId)
            row.scLocation = scLocation
            row
        }
    }

    /**
     * subscribeOn moves both the service call and toRows onto the IO scheduler; results are
     * observed wherever the caller chooses.
     */
    fun search(query: String, location: SCLocation? = null): Single<List<SearchRowDescriptor>?> {
        val geocode = location?.geocode
        val searchObservable = if (geocode != null) {
            poiService.searchPoisWithFocus(removeAmpersands(query), geocode.latitude, geocode.longitude)
        } else {
            poiService.searchPois(removeAmpersands(query))
        }
        return searchObservable
            .subscribeOn(Schedulers.io())
            .map(::toRows)
    }
}
