/*
 * Removes a favourite stop by passing the given string straight to
 * FavouritesManager.removeFavouriteStop; the Boolean result comes back from the manager unchanged.
 */
package com.brivivel.sydera.logic.usecase.favourites

import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single

class DeleteCustomerFavouriteStopsUseCase(
    private val favouritesManager: FavouritesManager
) : UseCaseSingle<Boolean, String>() {

    override fun buildSingle(params: String): Single<Boolean> =
        favouritesManager.removeFavouriteStop(params)
}
