/*
 * Clears the saved home or work location, chosen by a key string, through FavouritesManager.
 */
package com.brivivel.sydera.logic.usecase.favourites

import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import io.reactivex.Single

class DeleteHomeOrWorkLocationUseCase(
    val favouritesManager: FavouritesManager
) : UseCaseSingle<Boolean, String>() {

    override fun buildSingle(params: String): Single<Boolean> {
        // Only the exact keys "favourite_work" and "favourite_home" are accepted; any other key
        // gives an error Single with a bare Throwable, whereas UpdateHomeOrWorkLocationUseCase
        // answers false for the same case.
        return when (params) {
            "favourite_work" -> {
                favouritesManager.removeFavouriteWork()
            }
            "favourite_home" -> {
                favouritesManager.removeFavouriteHome()
            }
            else -> {
                Single.error(Throwable())
            }
        }
    }
}
