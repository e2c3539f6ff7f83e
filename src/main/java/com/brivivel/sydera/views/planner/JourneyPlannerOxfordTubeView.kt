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
 * View contract for the Oxford Tube planner. Locations are passed as SCLocation objects, whereas
 * JourneyPlannerView takes display strings.
 */
interface JourneyPlannerOxfordTubeView {

    fun openJourneyResults(
        from: SCLocation,
        to: SCLocation,
        classFilters: PassengerClassFilters,
        time: Date,
        leaveArriveatOption: TargetTimeType,
        ticketBookingDetailsModel: Serializable
    )

    /**
     * Same as openJourneyResults, plus optional deep-link params. Null means no deep link is
     * carried on.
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
    fun setScPlannerVisible(isVisible: Boolean)
    fun setUpFavouriteJourneyIfThereIs()
    fun setUpFavouriteLocations(origin: FavouriteLocation?, dest: FavouriteLocation?)
    fun setRecentJourneys(recentJourneyList: List<RecentJourney>)
    fun setRecentJourneysVisible(isVisible: Boolean)
    fun setRecentTickets(recentTickets: List<RecentTicketModel>)
    fun setFavouriteVisible(isVisible: Boolean)
    fun setDepartureTime(date: Long, leaveOrArriveAt: TargetTimeType)
    fun setLeavingArrivingTime(leavingArrivingTime: String)
    fun setLeavingArrivingTimeToNow()
    fun setTotalPassengers(classFilters: PassengerClassFilters)
    fun setToolbarState(state: ToolbarState)
    /**
     * The default of null lets callers open the screen without a ticket string.
     */
    fun showToManyTicketsFragment(tickets: String? = null)
    fun resetForm()
    fun setLoadingVisible(visible: Boolean)
    fun setSwapVisible(isVisible: Boolean)
    fun setSwapEnabled(enabled: Boolean)
    fun setClearEnabled(enabled: Boolean)
    fun setOriginLocation(location: SCLocation)
    fun setDestinationLocation(location: SCLocation)
    fun setSuggestions(suggestions: List<SearchRowDescriptor>)
    fun setDefaultSuggestionsList(locationSuggestions: List<SearchRowDescriptor>)
    /**
     * Binds the current-location row to the given location.
     */
    fun setClickListenerForCurrentLocation(currentLocation: SCLocation)
    fun hideKeyboard()
    fun showProgress()
    fun showWarning(text: String)
    fun showToast(text: Int)
    fun showLocationError()
    fun showEmptyState()
    fun showSuggestions()
    fun hideSuggestions()
    fun clearSuggestions()
    /**
     * currentIndex selects the time option. animate controls whether the change is animated.
     */
    fun updateTimeSelection(currentIndex: Int, animate: Boolean)

}
