/*
 * Section for favourite bus stops, holding their list and an expanded flag that picks the title
 * icon and whether a second icon is shown.
 */
package com.brivivel.sydera.views.home.favourites.item

import com.brivivel.sydera.R
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel

class MyFavouritesBusStopItem(
    private val favouritesElementList: List<FavouritesModel>,
    private val expanded: Boolean
) : FavouriteItem {

    override fun getSectionTitleBG(): Int = R.drawable.core_cool_grey_e9e9ee

    override fun getSectionTitleResId(): Int = R.string.my_favourites_bus_stops

    /**
     * Expanded shows the down chevron and collapsed shows the up chevron.
     */
    override fun getIconResId(): Int = if (expanded) R.drawable.list_ico_chevdown else R.drawable.list_ico_chevup

    /**
     * Returns 0 instead of a drawable id when collapsed, so callers must treat 0 as no icon.
     */
    override fun getIconMoreResId(): Int {
        if(expanded){
            return R.drawable.core_ic_navigation_chevronup
        }
        return 0
    }

    override fun getFavouriteItems(): List<FavouritesModel> = favouritesElementList

    override fun getFavouritesModel(): FavouritesModel? = null
}
