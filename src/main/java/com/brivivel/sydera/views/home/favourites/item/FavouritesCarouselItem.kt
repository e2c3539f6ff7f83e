/*
 * Describes a carousel section of favourites with a title background, a plain string title, a
 * non-null list of elements, and a way to turn a route into a stop display model.
 */
package com.brivivel.sydera.views.home.favourites.item

import androidx.annotation.DrawableRes
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteRoutes
import com.brivivel.sydera.views.home.favourites.model.BusStopFavouriteModelUI
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

interface FavouritesCarouselItem {

    @DrawableRes
    fun getSectionTitleBG(): Int

    fun getSectionTitle(): String

    fun getFavouritesElement(): List<FavouritesModel>

    /**
     * May return null. The one implementation shown always builds a model.
     */
    fun createBusStopModel(favouriteRoutes: FavouriteRoutes): BusStopFavouriteModelUI?
}
