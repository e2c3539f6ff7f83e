/*
 * Reads the stored home or work location from FavouritesManager synchronously, chosen by key.
 */
package com.brivivel.sydera.logic.usecase.favourites

import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation

class GetFavouriteLocationUseCase(
    private val favouritesManager: FavouritesManager
) {
    /**
     * Returns null both for an unknown key and for a known key with nothing saved, so callers
     * cannot tell the two apart.
     */
    fun getFavouriteLocation(key: String): FavouriteLocation? =
        when (key) {
            "favourite_work" -> {
                favouritesManager.favouriteWork
            }
            "favourite_home" -> {
                favouritesManager.favouriteHome
            }
            else -> {
                null
            }
        }
}
