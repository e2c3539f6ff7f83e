package com.brivivel.sydera.views.plannernew

import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.planner.Agency
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.TargetTimeType

/**
 * Contract the journey planner presenter drives. Each call is a single UI command.
 */
interface JourneyPlannerViewNew : BaseView {
  fun hideKeyboard()
  fun setFavouriteButtonState(isFavourite: Boolean)
  fun setTotalPassengers(filters: PassengerClassFilters)
  fun setLocation(location: SearchRowDescriptor)
  fun showSearchResults()
  fun clearSuggestions()
  fun showAgencies(agencies: List<Agency>?)
  fun setTargetTime(targetTime: Long, type: TargetTimeType?)
  fun showPlanningProgress()
  fun showOriginPicker()
  fun showDestinationPicker(destinationLocation: String?)
  fun showTimePicker()
  fun setLeavingArrivingTime(timeString: String)
  fun setLeavingArrivingTimeToNow()
  fun showPassengerPicker()
  fun setupFavouritePlaces(origin: FavouriteLocation?, destination: FavouriteLocation?)
  fun setPlanJourneyBtnEnabled(enabled: Boolean)
  /**
   * tag tells the adapter which state the list represents, such as suggestions or search results.
   */
  fun setSuggestionList(result: List<SearchRowDescriptor>, tag: PlannerSearchListAdapter.State)
  fun setClickListenerForCurrentLocation(location: SCLocation)
  fun setOriginLocationAsCurrent(search: String)
  fun setDestinationLocationAsCurrent(search: String)
  fun showLoading()
  fun hideLoading()
  fun showNoResults()
  fun showError()
  /**
   * message is optional and defaults to null when the caller has no specific text.
   */
  fun showTooManyTicketsFragment(message: String?=null)
  /**
   * filled is true when the inputs allow origin and destination to be swapped.
   */
  fun setSwapEnabled(filled: Boolean)
  fun showLocationSelected(location: SCLocation?)
  fun setDestinationLocation(search: String)
  fun setOriginLocation(search: String)
}
