package com.brivivel.sydera.views.buy.ticketfinder

import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

/**
 * Calls the presenter makes on the ticket finder's journey planner screen.
 */
interface TicketFinderJourneyPlannerView {

    fun showLoading()

    fun hideSuggestions()

    fun clearSuggestions()

    fun setSuggestionList(
        searchRows: MutableList<SearchRowDescriptor>
    )

    /**
     * Turns a passenger row on or off by its position in the list.
     */
    fun setPassengerEnabled(index: Int, enabled: Boolean)

    fun setOriginLocationAsCurrent(name: String)

    fun setDestinationLocationAsCurrent(name: String)

    /**
     * The given location is what a tap on the current location option fills in.
     */
    fun setClickListenerForCurrentLocation(origin: SCLocation)

    fun setDestinationLocation(name: String)

    fun setOriginLocation(name: String)

    fun setSearchEnabled(enabled: Boolean)

    /**
     * Either favourite may be null.
     */
    fun setUpFavouriteLocations(origin: FavouriteLocation?, destination: FavouriteLocation?)

}
