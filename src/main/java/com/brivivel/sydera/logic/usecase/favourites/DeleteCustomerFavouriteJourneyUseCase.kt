/*
 * Removes a favourite journey, identified by its origin and destination locations, through
 * FavouritesManager and returns the manager's Boolean result.
 */
package com.brivivel.sydera.logic.usecase.favourites

import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteJourney
import io.reactivex.Single

class DeleteCustomerFavouriteJourneyUseCase(
    private val favouritesManager: FavouritesManager
) : UseCaseSingle<Boolean, FavouriteJourney>() {

    override fun buildSingle(params: FavouriteJourney): Single<Boolean> {
        // If either end is null nothing is removed and the Single succeeds with false rather than
        // failing, so callers see no error for an incomplete journey.
        return if (params.originLocation != null && params.destinationLocation != null) {
            favouritesManager.removeFavouriteJourney(
                params.originLocation!!,
                params.destinationLocation!!
            )
        } else {
            Single.just(false)
        }
    }
}
