/*
 * Contract the presenter drives: it gets home and work places, each possibly null, and messages
 * paired with an analytics event name.
 */
package com.brivivel.sydera.views.home.favourites.edit

import androidx.annotation.StringRes
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation

interface EditFavouritePlacesView: BaseView {

    fun setupFavouritePlaces(homeLocation: FavouriteLocation?, workLocation: FavouriteLocation?)

    fun showMessage(@StringRes message: Int, analyticsEvent: String)

}
