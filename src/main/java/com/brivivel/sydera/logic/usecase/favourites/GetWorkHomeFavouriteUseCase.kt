/*
 * Builds the FavouritesModel for the home or work slot by reading the stored location from
 * FavouritesManager. It then picks a title string and model type according to whether a location
 * is saved. Titles come from string resources through the application context.
 */
package com.brivivel.sydera.logic.usecase.favourites

import android.content.Context
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

class GetWorkHomeFavouriteUseCase(
    private val favouritesManager: FavouritesManager
) {

    /**
     * Resolved once at construction, so SCApplication.INSTANCE must already be set when this use
     * case is created.
     */
    val context: Context = SCApplication.INSTANCE.applicationContext

    /**
     * Only "favourite_home" selects home; every other key, including unknown or misspelled ones,
     * falls through to the work model.
     */
    fun getFavouritesModel(key: String) =
        when (key) {
            "favourite_home" -> {
                buildHomeModel(favouritesManager.favouriteHome)
            }
            else -> {
                buildWorkModel(favouritesManager.favouriteWork)
            }
        }

    private fun buildHomeModel(location: FavouriteLocation?): FavouritesModel {
        val favouritesModel = FavouritesModel()
        // A saved location gives the HOME type with the home title; no location gives HOME_EMPTY
        // with the set-home prompt, so the model is never null.
        if (location != null) {
            favouritesModel.title = context.getString(R.string.textview_home)
            favouritesModel.type = FavouritesModel.FavouritesModelType.HOME
        } else {
            favouritesModel.title = context.getString(R.string.textview_set_home)
            favouritesModel.type = FavouritesModel.FavouritesModelType.HOME_EMPTY
        }
        return favouritesModel
    }

    private fun buildWorkModel(location: FavouriteLocation?): FavouritesModel {
        val favouritesModel = FavouritesModel()
        // Same rule as for home: WORK with the work title when a location exists, otherwise
        // WORK_EMPTY with the set-work prompt.
        if (location != null) {
            favouritesModel.title = context.getString(R.string.textview_work)
            favouritesModel.type = FavouritesModel.FavouritesModelType.WORK
        } else {
            favouritesModel.title = context.getString(R.string.textview_set_work)
            favouritesModel.type = FavouritesModel.FavouritesModelType.WORK_EMPTY
        }
        return favouritesModel
    }
}
