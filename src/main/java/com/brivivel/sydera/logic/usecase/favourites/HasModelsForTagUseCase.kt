/*
 * Reports whether FavouritesManager holds any favourites for the given tag, passing the tag
 * straight through.
 */
package com.brivivel.sydera.logic.usecase.favourites

import com.brivivel.sydera.logic.FavouritesManager
import com.brivivel.sydera.model.customeraccount.FavouriteTag

class HasModelsForTagUseCase(private val favouritesManager: FavouritesManager) {

    fun getData(favouriteTag: FavouriteTag): Boolean = favouritesManager.hasFavourites(favouriteTag)
}
