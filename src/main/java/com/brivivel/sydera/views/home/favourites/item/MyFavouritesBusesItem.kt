/*
 * Section for favourite buses, holding their list and an expanded flag that only decides whether
 * the second icon appears.
 */
package com.brivivel.sydera.views.home.favourites.item

import com.brivivel.sydera.R
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

class MyFavouritesBusesItem(
    private val list: List<FavouritesModel>,
    private val expanded: Boolean
) : FavouriteItem {

    override fun getSectionTitleBG(): Int = R.drawable.manage_home_card_color_blue

    override fun getSectionTitleResId(): Int = R.string.my_favourites_buses

    /**
     * Unlike the other list sections, the main icon here stays the same whatever the expanded
     * state.
     */
    override fun getIconResId(): Int = R.drawable.list_ico_grey_more

    /**
     * Expanded shows the blue up chevron, and collapsed returns 0, meaning no drawable.
     */
    override fun getIconMoreResId(): Int {
        if(expanded){
            return R.drawable.list_ico_chev_up_blue
        }
        return 0
    }

    override fun getFavouriteItems(): List<FavouritesModel> = list

    override fun getFavouritesModel(): FavouritesModel? = null
}
