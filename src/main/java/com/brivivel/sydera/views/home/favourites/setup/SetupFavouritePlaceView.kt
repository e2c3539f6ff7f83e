/*
 * Defines what the setup presenter can tell its screen, mostly from the main thread. It covers
 * suggestion lists marked SEARCH for typed results or EXPLORE for recent places, current-location
 * results and errors, and a saved confirmation.
 */
package com.brivivel.sydera.views.home.favourites.setup

import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.plannernew.PlannerSearchListAdapter

interface SetupFavouritePlaceView : BaseView {
    fun setSuggestionList(list: List<SearchRowDescriptor>, state:PlannerSearchListAdapter.State)
    fun showCurrentLocation(scLocation: SCLocation)
    fun setClickListenerForCurrentLocation(currentSCLocation: SCLocation)
    fun setLocation(scLocation: SCLocation)
    /**
     * The value is the favouriteKey passed to saveFavourite.
     */
    fun showFavouriteSaved(value: String)
    fun showLocationError()
    fun stopLocationUpdates()
}
