/*
 * Declares what a journey planner screen in the ticket finder must offer: origin and destination
 * fields that can be set, cleared or marked as the current location, a list of search-row
 * suggestions, home and work favourites, and messages for a search error or an unavailable
 * location.
 */
package com.brivivel.sydera.views.buy.ticketfinder

import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor

interface TicketFinderJourneyPlannerView {

    fun showCurrentLocationUnavailable()

    fun clearOriginLocation()

    fun clearDestinationLocation()

    fun setSuggestionList(
        searchRows: List<SearchRowDescriptor>
    )

    /**
     * Shows the message (a string resource); for an error, closing it returns focus to the empty
     * field.
     */
    fun showOperationSuccessFragment(message: Int, error: Boolean)

    fun setOriginLocationAsCurrent(name: String)

    fun setDestinationLocationAsCurrent(name: String)

    fun setClickListenerForCurrentLocation(origin: SCLocation)

    fun setDestinationLocation(name: String)

    fun setOriginLocation(name: String)

    fun showLocationSearchError(isVisible: Boolean)

    /**
     * Either favourite may be null.
     */
    fun setUpFavouriteLocations(homeLocation: FavouriteLocation?, workLocation: FavouriteLocation?)

}
