/*
 * Declares the calls that fragments make on their hosting journey screen: opening the ticket step
 * for a chosen itinerary, and driving the toolbar title, state, basket and favourite button.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.common.ToolbarState

import java.util.Date

interface JourneyActivityListener {

    fun openItinerary(
        itinerary: Itinerary,
        locationFrom: SCLocation,
        locationTo: SCLocation,
        passengerClassFilters: PassengerClassFilters,
        departureTime: Date,
        timeType: TargetTimeType,
        params: TicketForYourJourneyDeepLinkParams?
    )

    fun setToolbarTitle(title: String)

    fun setToolbarState(toolbarState: ToolbarState)

    /**
     * Takes no count, because the implementation reads the basket count itself.
     */
    fun setBasketButtonState()

    fun setFavouriteButtonState(favourite: Boolean)

    fun setFavouriteButtonVisibility(visible: Boolean)
}
