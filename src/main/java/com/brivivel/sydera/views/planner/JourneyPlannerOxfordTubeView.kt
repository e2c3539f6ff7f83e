/*
 * Lists the calls a presenter can make on the Oxford Tube planner screen. They cover opening
 * results, enabling and showing panels, filling location fields and suggestion lists, and showing
 * progress, errors and messages. Each setter takes the new state as its argument, so the screen
 * keeps no rule of its own about when a panel is shown.
 */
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

interface JourneyPlannerOxfordTubeView {

    fun showJourneyResults(
        from: SCLocation,
        to: SCLocation,
        classFilters: PassengerClassFilters,
        time: Date,
        leaveArriveatOption: TargetTimeType,
        ticketBookingDetailsModel: Serializable
    )

    /**
     * Takes the same arguments as showJourneyResults plus deep-link params, which may be null.
     */
    fun showJourneyResultsFromDeepLink(
        from: SCLocation,
        to: SCLocation,
        classFilters: PassengerClassFilters,
        time: Date,
        leaveArriveatOption: TargetTimeType,
        ticketBookingDetailsModel: Serializable,
        deepLinkParams: TicketForYourJourneyDeepLinkParams?
    )

    fun setPlanJourneyBtnEnabled(enabled: Boolean)
    /**
     * The suggestions list and its error label are switched by separate calls, so both can be
     * shown or hidden at once.
     */
    fun setOTSuggestionsListVisible(isVisible: Boolean)
    fun showOTSuggestionsErrorLabel(isVisible: Boolean)
    fun setUpFavouriteJourneyIfThereIs()
    fun setUpFavouriteLocations(home: FavouriteLocation?, work: FavouriteLocation?)
    fun setRecentJourneys(recentJourneyList: List<RecentJourney>)
    fun setRecentTickets(recentTickets: List<RecentTicketModel>)
    fun setRecentTicketsDisplayed(isVisible: Boolean)
    /**
     * The date is passed as a Long, not a Date as in the results calls, together with the current
     * leave or arrive choice.
     */
    fun showDateTimePicker(date: Long, leaveOrArriveAt: TargetTimeType)
    fun setLeavingArrivingTime(leavingArrivingTime: String)
    fun setLeavingArrivingTimeToNow()
    fun setTotalPassengers(classFilters: PassengerClassFilters)
    fun setToolbarState(state: ToolbarState)
    /**
     * The default of null lets callers open the screen without a message.
     */
    fun showBasketLimitExceeded(message: String? = null)
    fun showAddToBasketError()
    fun setRecentJourneysDisplayed(visible: Boolean)
    fun setLocationsSearcherDisplayed(isVisible: Boolean)
    fun setPlannerDetailsDisplayed(isVisible: Boolean)
    fun setSeeAllRecentJourneysVisible(isVisible: Boolean)
    /**
     * Locations are passed as SCLocation here, while JourneyPlannerView takes preformatted
     * Strings.
     */
    fun setOriginLocation(location: SCLocation)
    fun setDestinationLocation(location: SCLocation)
    fun setSuggestions(suggestions: List<SearchRowDescriptor>)
    fun setDefaultSuggestionsList(locationSuggestions: List<SearchRowDescriptor>)
    /**
     * The current location is handed over as a value, so the view uses whatever location it was
     * last given.
     */
    fun setClickListenerForCurrentLocation(currentLocation: SCLocation)
    fun showLocationPermissionDialog()
    fun hideProgress()
    fun clearOriginView()
    fun clearDestinationView()
    fun showDiscountError(message: String)
    fun showProgress()
    fun showCorporateLimitError(text: String)
    /**
     * Unlike showCorporateLimitError and showDiscountError, this takes an Int rather than a
     * String.
     */
    fun showErrorMessage(text: Int)
    fun showTicketAddedToBasket()
    fun showEmptyState()
    fun showNoJourneysFound()
    /**
     * messageId is the string shown. With focusEmptyField, closing the message returns focus to
     * the first empty location field.
     */
    fun showMessage(messageId: Int, focusEmptyField: Boolean)

}
