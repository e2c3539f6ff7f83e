/*
 * Row for the saved home place, wrapping a single model and showing an edit or chevron icon
 * depending on whether home is set.
 */
package com.brivivel.sydera.views.home.favourites.item

import com.brivivel.sydera.R
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

class MyFavouriteHomeItem(private val model: FavouritesModel) : FavouriteItem {

    override fun getSectionTitleBG(): Int = R.drawable.white

    override fun getSectionTitleResId(): Int = R.string.my_favourite_places

    override fun getIconResId(): Int = R.drawable.list_ico_icon_home

    /**
     * HOME_EMPTY gets a right chevron, which invites the user to add a place. Any other type means
     * home exists and shows the edit icon.
     */
    override fun getIconMoreResId(): Int {
        return if(model.type == FavouritesModel.FavouritesModelType.HOME_EMPTY){
            R.drawable.core_ic_navigation_chevronright
        } else {
            R.drawable.core_ic_actions_edit
        }
    }

    /**
     * Single-place rows have no child list. The content comes from getFavouritesModel instead.
     */
    override fun getFavouriteItems(): List<FavouritesModel>? = null

    override fun getFavouritesModel(): FavouritesModel = model
}
