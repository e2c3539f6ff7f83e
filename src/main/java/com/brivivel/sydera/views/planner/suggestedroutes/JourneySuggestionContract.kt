/*
 * Declares the contract between the journey suggestion screen and the code that drives it. View
 * lists the calls that update the planner fields, the result list, the loading state and the
 * messages. ScPlannerViewsState bundles which panels are visible with the toolbar state. Results
 * arrive through showItineraries for a fresh search, and through showMoreItineraries and
 * stopLoadingMoreItineraries when paging in either direction.
 */
package com.brivivel.sydera.views.planner.suggestedroutes

import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.views.common.ToolbarState
import com.brivivel.sydera.views.planner.TargetTimeType
import java.io.Serializable

interface JourneySuggestionContract {

    /**
     * Every member is a one-way command to the screen and none returns a value, so the caller
     * keeps any state it needs on its own side.
     */
    interface View {
        fun setTotalPassengers(totalPassengersFilter: PassengerClassFilters)
        /**
         * isCurrentLocation defaults to false, so callers that omit it show the text as a plain
         * location.
         */
        fun setOriginLocation(text: String, location: SCLocation?, isCurrentLocation: Boolean = false)
        /**
         * Uses the same default as setOriginLocation, so a call with only text and location treats
         * the destination as not the current location.
         */
        fun setDestinationLocation(text: String, location: SCLocation?, isCurrentLocation: Boolean = false)
        fun clearOriginField()
        fun clearDestinationField()
        /**
         * Takes the target time as a Long, the same type that showDateTimePicker takes along with
         * whether the time is for leaving or arriving; setLeavingArrivingTimeToNow below takes no
         * value.
         */
        fun setLeavingArrivingTime(targetTime: Long)
        fun setLeavingArrivingTimeToNow()
        fun showDateTimePicker(time: Long, targetTimeType: TargetTimeType)
        fun setFavouriteButtonSelected(selected: Boolean)
        fun setUpFavouriteLocations(home: FavouriteLocation?, work: FavouriteLocation?)
        fun setSearchedLocation(location: SCLocation)
        fun setUpdateResultButtonVisibility(isVisible: Boolean)
        fun setToolbarState(toolbarState: ToolbarState)
        fun setResultListVisibility(isvisible: Boolean)
        fun setLocationSearchVisibility(isvisible: Boolean)
        fun setLoadingState(isLoading: Boolean)
        fun setNoNetworkAlertVisibility(visible: Boolean)
        /**
         * Replaces the shown results as a whole, unlike showMoreItineraries.
         */
        fun showItineraries(itineraries: List<Itinerary>, cacheId: Serializable?)
        /**
         * Adds a page of results in the given direction; hideEarlier hides the earlier row once
         * everything before has been loaded, and the cache id is kept so more can be fetched later.
         */
        fun showMoreItineraries(itineraries: List<Itinerary>, type: ItineraryQuery.MoreItinerariesType, hideEarlier: Boolean, cacheId: Serializable?)
        /**
         * Takes the same direction type as showMoreItineraries, so loading can stop in one
         * direction while the other goes on.
         */
        fun stopLoadingMoreItineraries(type: ItineraryQuery.MoreItinerariesType)
        fun showPlanJourneyError()
        fun showGenericPlanJourneyError()
        fun showMessage(messageId: Int)
        fun showOperationSuccess(messageRes: Int, focusEmptyField: Boolean)
        fun showJourneyPlannedWithDelay()
        fun showInAppReview()

    }

    /**
     * Compared by value across all three fields, so two instances built from the same flags and
     * toolbar state are equal, and a changed layout can be found by comparing the old state with
     * the new.
     */
    class ScPlannerViewsState(val isSearchPanelDisplayed: Boolean, val isResultListDisplayed: Boolean, val toolbarState: ToolbarState) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScPlannerViewsState) return false

            if (isSearchPanelDisplayed != other.isSearchPanelDisplayed) return false
            if (isResultListDisplayed != other.isResultListDisplayed) return false
            if (toolbarState != other.toolbarState) return false

            return true
        }

        /**
         * Combines the three field hashes with the multiplier 31, using the same fields as equals,
         * so equal states always get the same hash.
         */
        override fun hashCode(): Int {
            var result = isSearchPanelDisplayed.hashCode()
            result = 31 * result + isResultListDisplayed.hashCode()
            result = 31 * result + toolbarState.hashCode()
            return result
        }

        /**
         * Lists every field by name, in the same order as the constructor.
         */
        override fun toString(): String {
            return "ScPlannerViewsState(isSearchPanelDisplayed=$isSearchPanelDisplayed, isResultListDisplayed=$isResultListDisplayed, toolbarState=$toolbarState)"
        }
    }
}
