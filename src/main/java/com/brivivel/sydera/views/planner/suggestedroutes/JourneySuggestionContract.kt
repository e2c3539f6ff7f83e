package com.brivivel.sydera.views.planner.suggestedroutes

import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.planner.TargetTimeType
import java.io.Serializable

/**
 * Groups the view interface and its state holder for the journey suggestion screen.
 */
interface JourneySuggestionContract {

    /**
     * The presenter drives the screen only through these calls, so the view keeps no search logic
     * of its own.
     */
    interface View {
        fun setBusy(isBusy: Boolean)
        fun setTotalPassengers(totalPassengersFilter: PassengerClassFilters)
        /**
         * withDelay defaults to false, so callers that omit it update immediately.
         */
        fun setOriginLocation(text: String, locationCode: SCLocation?, withDelay: Boolean = false)
        fun setDestinationLocation(text: String, locationCode: SCLocation?, withDelay: Boolean = false)
        fun setLeavingArrivingTime(targetTime: Long)
        fun setLeavingArrivingTimeToNow()
        fun setLocation(location: SCLocation?)
        fun showSearchFailure()
        fun setFavouriteButtonSelected(b: Boolean)
        fun setUpFavouriteLocations(origin: FavouriteLocation?, destination: FavouriteLocation?)
        fun hideSearchPanel()
        fun setUpdateResultButtonVisibility(isVisible: Boolean)
        fun showFilterBadge(count: Int, isColored: Boolean)
        fun clearResults()
        fun setRefreshing(isRefreshing: Boolean)
        fun showSearchForm()
        fun showResultList()
        fun setToolbarState(toolbarState: ToolbarState)
        fun navigateBack()
        fun setResultListVisibility(isvisible: Boolean)
        fun setLocationSearchVisibility(isvisible: Boolean)
        /**
         * Adds a page of results in the given direction. isFirstPage lets the view tell an initial
         * load apart from paging, and the query is passed along so it can fetch more later.
         */
        fun appendItineraries(itineraries: List<Itinerary?>?, type: ItineraryQuery.MoreItinerariesType?, isFirstPage: Boolean, itineraryQuery: Serializable?)
        /**
         * Replaces the shown results as a whole, unlike appendItineraries.
         */
        fun showItineraries(itineraries: List<Itinerary?>?, query: Serializable?)
        fun setProgressVisibility(visiblity: Boolean)
        fun showMessage(messageId: Int)
        fun showSuggestions(items: List<*>?)
        fun showMoreItineraries(type: ItineraryQuery.MoreItinerariesType?)

        fun setTargetTime(targetTime: Long, param: TargetTimeType?)

    }

    /**
     * Snapshot of which panels are shown plus the toolbar state. Two snapshots are equal when all
     * three fields match.
     */
    class ScPlannerViewsState(val isSearchPanelDisplayed: Boolean, val isResultListDisplayed: Boolean, val toolbarState: ToolbarState) {
        /**
         * Compares field by field so states can be compared by value, for example to skip
         * redundant view updates.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScPlannerViewsState) return false

            if (isSearchPanelDisplayed != other.isSearchPanelDisplayed) return false
            if (isResultListDisplayed != other.isResultListDisplayed) return false
            if (toolbarState != other.toolbarState) return false

            return true
        }

        /**
         * Uses the same three fields as equals, so equal states hash alike. The multiplier 31 is
         * the usual mixing step.
         */
        override fun hashCode(): Int {
            var result = isSearchPanelDisplayed.hashCode()
            result = 31 * result + isResultListDisplayed.hashCode()
            result = 31 * result + toolbarState.hashCode()
            return result
        }

        override fun toString(): String {
            return "ScPlannerViewsState(isSearchPanelDisplayed=$isSearchPanelDisplayed, isResultListDisplayed=$isResultListDisplayed, toolbarState=$toolbarState)"
        }
    }
}
