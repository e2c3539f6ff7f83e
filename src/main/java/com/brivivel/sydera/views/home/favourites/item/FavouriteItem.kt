/*
 * Describes one row group of the favourites list: title background and text, two icons, and
 * content. In the implementations shown, group items return a list with a null model, and home and
 * work items do the reverse.
 */
package com.brivivel.sydera.views.home.favourites.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

interface FavouriteItem {

    @DrawableRes
    fun getSectionTitleBG(): Int

    @StringRes
    fun getSectionTitleResId(): Int

    @DrawableRes
    fun getIconResId(): Int

    @DrawableRes
    fun getIconMoreResId(): Int

    fun getFavouriteItems(): List<FavouritesModel>?

    fun getFavouritesModel(): FavouritesModel?
}
