/*
 * Runs a blocking location search through TisServiceManager on the IO scheduler and turns the
 * results into rows with a fixed location icon. A null response or a missing location list comes
 * back as a failed Result inside a successful Single, not as a Single error.
 */
package com.brivivel.sydera.logic.usecase.planner

import io.reactivex.schedulers.Schedulers

import com.brivivel.sydera.R
import com.brivivel.sydera.logic.TisServiceManager
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.model.location.LocationResults
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

import io.reactivex.Single

class SearchLocationUseCase(private val tisServiceManager: TisServiceManager) {

    /**
     * A null from the manager becomes a failure carrying a NullPointerException with a message.
     */
    private fun fetchLocations(query: LocationQuery): Result<LocationResults> {
        val locationResults = tisServiceManager.searchLocations(query)
        return if (locationResults != null) {
            Result.success(locationResults)
        } else {
            Result.failure(NullPointerException("The tisServiceManager returned null"))
        }
    }

    /**
     * An earlier failure passes through unchanged. A null location list becomes a failure whose
     * NullPointerException has no message, and an empty list becomes a success with no rows.
     */
    private fun toLocationRows(result: Result<LocationResults>): Result<List<SearchRowDescriptor>?> {
        result.exceptionOrNull()?.let { return Result.failure(it) }
        val locationResults = result.getOrThrow()

        val locations = locationResults.locations?.location
            ?: return Result.failure(NullPointerException())

        val rows = locations.map { location ->
            val row = SearchRowDescriptor()
            row.name = location.fullText
            row.iconResId = R.drawable.location_24px
            row.scLocation = location
            row
        }
        return Result.success(rows)
    }

    fun search(locationQuery: LocationQuery): Single<Result<List<SearchRowDescriptor>?>> {
        // fromCallable defers the blocking call until subscription. An exception thrown inside
        // searchLocations becomes a Single error rather than a failed Result.
        return Single.fromCallable { fetchLocations(locationQuery) }
            .subscribeOn(Schedulers.io())
            .map(::toLocationRows)
    }
}
