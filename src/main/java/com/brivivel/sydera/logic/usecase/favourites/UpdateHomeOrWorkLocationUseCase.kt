/*
 * Saves a location as the favourite home or work, chosen by key, through FavouritesManager and
 * reports the manager's Boolean result.
 */
package com.brivivel.sydera.logic.usecase.favourites

import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.model.common.SCLocation
import io.reactivex.Single

class UpdateHomeOrWorkLocationUseCase(
    val favouritesManager: FavouritesManager
) : UseCaseSingle<Boolean, UpdateHomeOrWorkLocationUseCase.UpdateHomeOrWorkLocationUseCaseParams>() {

    override fun buildSingle(params: UpdateHomeOrWorkLocationUseCaseParams): Single<Boolean> {
        // Keys other than "favourite_work" and "favourite_home" save nothing and succeed with
        // false instead of failing.
        return when (params.favouriteKey) {
            "favourite_work" -> {
                favouritesManager.saveFavouriteWork(params.location)
            }
            "favourite_home" -> {
                favouritesManager.saveFavouriteHome(params.location)
            }
            else -> {
                Single.just(false)
            }
        }
    }

    /**
     * Both fields are non-null, and favouriteKey must match one of the two keys exactly, including
     * case, or nothing is saved.
     */
    data class UpdateHomeOrWorkLocationUseCaseParams(
        val location: SCLocation,
        val favouriteKey: String
    )
}
