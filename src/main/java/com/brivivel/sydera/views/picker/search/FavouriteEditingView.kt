/*
 * The calls the presenter makes to render the screen; a null favourite means that slot is unset,
 * and message is a string resource id.
 */
package com.brivivel.sydera.views.picker.search

import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation

interface FavouriteEditingView {

    fun setUpToolbar()

    fun setUpViewWithLocations(favouriteHome: FavouriteLocation?, favouriteWork: FavouriteLocation?)

    fun showOperationSuccess(message: Int)
}
