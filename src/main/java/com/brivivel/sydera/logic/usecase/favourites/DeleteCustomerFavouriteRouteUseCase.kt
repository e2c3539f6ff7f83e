/*
 * Removes a favourite route by its service id through FavouritesManager.
 */
package com.brivivel.sydera.logic.usecase.favourites

import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import io.reactivex.Single

class DeleteCustomerFavouriteRouteUseCase(
    private val favouritesManager: FavouritesManager
) : UseCaseSingle<Boolean, FavouriteRoutes>() {

    /**
     * A null serviceId yields an error Single carrying a bare Throwable with no message, unlike
     * the journey case, which answers false.
     */
    override fun buildSingle(params: FavouriteRoutes): Single<Boolean> =
        params.serviceId?.let {
            favouritesManager.removeFavouriteRoute(it)
        } ?: Single.error(Throwable())
}
