/*
 * Row for the saved work place, wrapping one model and choosing an edit or chevron icon depending
 * on whether work is set.
 */
package com.brivivel.sydera.views.home.favourites.item

import com.brivivel.sydera.R
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

class MyFavouritesWorkItem(private val model: FavouritesModel) : FavouriteItem {

    override fun getSectionTitleBG(): Int = R.drawable.white

    /**
     * Shares the places title with the home row, so both rows sit under the same section heading
     * text.
     */
    override fun getSectionTitleResId(): Int = R.string.my_favourite_places

    override fun getIconResId(): Int = R.drawable.list_ico_work

    /**
     * WORK_EMPTY shows the right chevron for adding a place, and any other type shows the edit
     * icon.
     */
    override fun getIconMoreResId(): Int {
        return if(model.type == FavouritesModel.FavouritesModelType.WORK_EMPTY){
            R.drawable.core_ic_navigation_chevronright
        } else {
            R.drawable.core_ic_actions_edit
        }
    }

    override fun getFavouriteItems(): List<FavouritesModel>? = null

    override fun getFavouritesModel(): FavouritesModel = model
}
