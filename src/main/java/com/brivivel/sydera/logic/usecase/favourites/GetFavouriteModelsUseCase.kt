/*
 * Returns the favourite models for a tag by handing the tag straight to FavouritesManager. A null
 * tag is passed on unchanged.
 */
package com.brivivel.sydera.logic.usecase.favourites

import com.brivivel.sydera.logic.FavouritesManager
import com.brivivel.sydera.model.customeraccount.FavouriteTag

class GetFavouriteModelsUseCase(private val favouritesManager: FavouritesManager) {

    fun getData(tag: FavouriteTag?): List<FavouriteModel> = favouritesManager.getFavouriteModels(tag)

}
