/*
 * Section for favourite journeys, holding their list and an expanded flag that switches both icons
 * between pink up chevrons and pink more icons.
 */
package com.brivivel.sydera.views.home.favourites.item

import com.brivivel.sydera.R
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

class MyFavouritesJourneysItem(
    private val favouritesElementList: List<FavouritesModel>,
    private val expanded: Boolean
) : FavouriteItem {

    override fun getSectionTitleBG(): Int = R.drawable.manage_home_card_color_violet

    override fun getSectionTitleResId(): Int = R.string.my_favourites_journeys

    override fun getIconResId(): Int = if(expanded) R.drawable.list_ico_chev_up_pink else R.drawable.list_ico_more_pink

    /**
     * Unlike the bus sections, this never returns 0. Collapsed shows the pink more icon, so a
     * second icon is always present.
     */
    override fun getIconMoreResId(): Int {
        if(expanded){
            return R.drawable.core_ic_navigation_chevronup_pink
        }
        return R.drawable.core_ic_actions_more_pink
    }

    override fun getFavouriteItems(): List<FavouritesModel> = favouritesElementList

    override fun getFavouritesModel(): FavouritesModel? = null
}
