package com.brivivel.sydera.views.planner

import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import java.io.Serializable
import java.util.Date

/**
 * View contract for the journey planner. Origin and destination are set as display strings, with
 * separate AsCurrent variants for the current location.
 */
interface JourneyPlannerView {

    fun openJourneyResults(
        from: SCLocation,
        to: SCLocation,
        classFilters: PassengerClassFilters,
        time: Date,
        leaveArriveatOption: TargetTimeType,
        ticketBookingDetailsModel: Serializable
    )

    /**
     * Like openJourneyResults, with optional deep-link params. Null means no deep link.
     */
    fun openJourneyResultsWithDeepLink(
        from: SCLocation,
        to: SCLocation,
        classFilters: PassengerClassFilters,
        time: Date,
        leaveArriveatOption: TargetTimeType,
        ticketBookingDetailsModel: Serializable,
        deepLinkParams: TicketForYourJourneyDeepLinkParams?
    )

    fun openJourneyResults()
    fun setPlanJourneyBtnEnabled(enabled: Boolean)
    fun setPlanJourneyVisible(isVisible: Boolean)
    fun setUpFavouriteLocations(origin: FavouriteLocation?, dest: FavouriteLocation?)
    fun setRecentJourneys(recentJourneyList: List<RecentJourney>)
    fun setRecentJourneysVisible(isVisible: Boolean)
    fun setRecentTickets(recentTickets: List<RecentTicketModel>)
    fun setFavouriteVisible(isVisible: Boolean)
    fun setDepartureTime(date: Long, leaveOrArriveAt: TargetTimeType)
    fun setDestinationLocation(location: String)
    /**
     * Current-location variant of setDestinationLocation. It still takes the display string.
     */
    fun setDestinationLocationAsCurrent(location: String)
    fun clearLocations()
    fun setLeavingArrivingTime(leavingArrivingTime: String)
    fun setLeavingArrivingTimeToNow()
    /**
     * Enables or disables the time panel and the passenger selector together with a single call.
     */
    fun setLeavingArrivingPanelAndPassengerSelectorEnabled(isEnabled: Boolean)
    fun setOriginEnabled(isEnabled: Boolean)
    fun setDestinationEnabled(isEnabled: Boolean)
    fun setOriginLocation(location: String)
    fun setOriginLocationAsCurrent(location: String)
    fun setTotalPassengers(classFilters: PassengerClassFilters)
    fun setPassengerSelectorEnabled(isEnabled: Boolean)
    fun setToolbar(toolbarState: ToolbarState)
    /**
     * The default of null allows the call without a ticket string.
     */
    fun showTooManyTicketsFragment(tickets: String? = null)
    fun setClearEnabled(enabled: Boolean)
    fun setSwapVisible(isVisible: Boolean)
    fun setSwapEnabled(isEnabled: Boolean)
    /**
     * The rotation is given as a Float.
     */
    fun setScChevronRotation(rotation: Float)
    fun resetForm()
    fun setLoadingVisible(visible: Boolean)
    fun setSuggestionList(locationSuggestion: List<SearchRowDescriptor>)
    fun setClickListenerForCurrentLocation(currentLocation: SCLocation)
    fun showWarning(text: String)
    fun showLocationPicker()
    fun showLocationError()
    fun showEmptyState()
    fun hideEmptyState()
    fun clearSuggestions()
    fun hideSuggestions()
    /**
     * currentIndex selects the time option. animate controls whether the change is animated.
     */
    fun updateTimeSelection(currentIndex: Int, animate: Boolean)
    fun hideDatePicker()
    fun showSuggestions()
    fun setPlanJourneyEnabled(isEnabled: Boolean)
    fun showProgress()
    fun clearRecentJourneys()

}
