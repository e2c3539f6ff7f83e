/*
 * Declares the calls the journey planner's presenter makes on its screen. These cover origin and
 * destination entry, current location, favourites and suggestions, time selection, passenger
 * totals, recent tickets, basket outcomes, errors and walkthroughs. Implementations turn each call
 * into UI changes and hold no planning logic of their own.
 */
package com.brivivel.sydera.views.plannernew

import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.TargetTimeType

interface JourneyPlannerViewNew : BaseView {
  fun onOriginSetToCurrentLocation()
  fun setFavouriteButtonState(isFavourite: Boolean)
  fun setTotalPassengers(filters: PassengerClassFilters)
  fun setLocation(location: SearchRowDescriptor)
  fun showLocationOnMapWalkthrough()
  fun showLocationWalkthrough()
  fun showRecentTickets(recentTickets: List<RecentTicketModel>)
  fun showTargetTimePicker(targetTime: Long, type: TargetTimeType)
  fun onFirstAttach()
  fun onTicketAddedToBasket()
  fun showDiscountError(message: String)
  fun showBasketUnavailableError()
  fun setLeavingArrivingTime(timeString: String)
  fun setLeavingArrivingTimeToNow()
  fun showCurrentLocationUnavailable()
  /**
   * Either favourite may be null, so an implementation must cope with a missing home or work
   * location.
   */
  fun setupFavouritePlaces(home: FavouriteLocation?, work: FavouriteLocation?)
  fun setPlanJourneyBtnEnabled(enabled: Boolean)
  /**
   * The State tag comes with the rows, so the implementation knows which list state the results
   * are for.
   */
  fun setSuggestionList(result: List<SearchRowDescriptor>, tag: PlannerSearchListAdapter.State)
  fun setClickListenerForCurrentLocation(location: SCLocation)
  fun setOriginLocationAsCurrent(location: String)
  fun setDestinationLocationAsCurrent(location: String)
  fun showEmptyDestination()
  fun showEmptyOrigin()
  fun onFavouriteDestinationSelected()
  fun hideRecentTickets()
  /**
   * The message defaults to null, so callers may leave it out.
   */
  fun showTooManyTicketsFragment(message: String?=null)
  /**
   * isShown is true while there is no network connection.
   */
  fun showNoConnection(isShown: Boolean)
  /**
   * The location is nullable, so an implementation must handle the case where none is available.
   */
  fun showCurrentLocation(location: SCLocation?)
  fun setDestinationLocation(location: String)
  fun setOriginLocation(location: String)
}
