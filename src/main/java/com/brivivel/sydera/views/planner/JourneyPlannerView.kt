/*
 * Lists the calls a presenter can make on the main journey planner screen. They open itineraries,
 * with or without deep-link params, fill the origin and destination fields, switch panels on and
 * off, manage the collapsible city panel, and show progress, errors and messages. Location fields
 * take preformatted Strings, with separate AsCurrent variants for the current location, so any
 * formatting happens before these calls.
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

interface JourneyPlannerView {

    /**
     * The ticket booking details are typed only as Serializable, so any serializable model can be
     * passed.
     */
    fun openItineraries(
        from: SCLocation,
        to: SCLocation,
        classFilters: PassengerClassFilters,
        time: Date,
        leaveArriveatOption: TargetTimeType,
        ticketBookingDetailsModel: Serializable
    )

    /**
     * Like openItineraries, with optional deep-link params. Null means no deep link.
     */
    fun openDeepLinkItineraries(
        from: SCLocation,
        to: SCLocation,
        classFilters: PassengerClassFilters,
        time: Date,
        leaveArriveatOption: TargetTimeType,
        ticketBookingDetailsModel: Serializable,
        deepLinkParams: TicketForYourJourneyDeepLinkParams?
    )

    fun setPlanJourneyBtnEnabled(enabled: Boolean)
    fun setRecentJourneysPanelDisplayed(isVisible: Boolean)
    fun setUpFavouriteLocations(home: FavouriteLocation?, work: FavouriteLocation?)
    fun setRecentJourneys(recentJourneyList: List<RecentJourney>)
    fun showRecentTickets(recentTickets: List<RecentTicketModel>)
    fun showNoConnection(isVisible: Boolean)
    fun openLeavingArrivingTimePicker(date: Long, leaveOrArriveAt: TargetTimeType)
    /**
     * setDestinationLocationAsCurrent is the separate call used when the text stands for the
     * current location; both take the same String.
     */
    fun setDestinationLocation(location: String)
    fun setDestinationLocationAsCurrent(location: String)
    fun showPlanJourneyUnavailable()
    fun setLeavingArrivingTime(leavingArrivingTime: String)
    fun setLeavingArrivingTimeToNow()
    /**
     * One flag enables or disables both the leaving and arriving panel and the passenger selector
     * together.
     */
    fun setLeavingArrivingPanelAndPassengerSelectorEnabled(isEnabled: Boolean)
    fun setScPlannerDetailsDisplayed(isVisible: Boolean)
    fun setCityDividerVisible(isVisible: Boolean)
    fun setOriginLocation(location: String)
    fun setOriginLocationAsCurrent(location: String)
    fun setTotalPassengers(classFilters: PassengerClassFilters)
    fun setCityHeaderVisible(isVisible: Boolean)
    fun setToolbarState(toolbarState: ToolbarState)
    /**
     * The default of null allows the call without a message.
     */
    fun showBasketLimitError(message: String? = null)
    fun setLocationEditionDisplayed(isVisible: Boolean)
    fun setCityToggleVisible(isVisible: Boolean)
    fun showLocationSearchError(isVisible: Boolean)
    /**
     * The chevron's rotation is set as a raw Float, apart from the expand and collapse calls.
     */
    fun setScChevronRotation(rotation: Float)
    /**
     * expandCityPanel and collapseCityPanel act on the panel, while setCityToggleExpanded sets the
     * toggle's expanded state as its own call.
     */
    fun expandCityPanel()
    fun setCityToggleExpanded(expanded: Boolean)
    /**
     * One list holds all suggestion rows; there is no separate default list as in
     * JourneyPlannerOxfordTubeView.
     */
    fun setSuggestionList(locationSuggestion: List<SearchRowDescriptor>)
    fun setClickListenerForCurrentLocation(currentLocation: SCLocation)
    fun showBasketErrorMessage(text: String)
    fun showCurrentLocationUnavailable()
    fun showTicketAddedToBasket()
    fun showAddToBasketError()
    fun showProgress()
    fun clearDestinationLocation()
    fun clearOriginLocation()
    /**
     * messageId is the string shown. With focusEmptyField, closing the message returns focus to
     * the first empty location field.
     */
    fun showMessage(messageId: Int, focusEmptyField: Boolean)
    /**
     * Recent tickets are shown by passing a list to showRecentTickets and removed with this call.
     */
    fun hideRecentTickets()
    fun showNoItineraries()
    fun setSeeAllDisplayed(isEnabled: Boolean)
    fun showDiscountError(title: String)
    fun hideProgress()
    /**
     * Unlike setLocationEditionDisplayed, this takes no flag and only shows the location editing
     * views.
     */
    fun showLocationsEdition()
    fun setJourneyDetailsVisible(isVisible: Boolean)
    fun collapseCityPanel()

}
