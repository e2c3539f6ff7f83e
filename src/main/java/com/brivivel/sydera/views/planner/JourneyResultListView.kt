package com.brivivel.sydera.views.planner

import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.suggestedroutes.JourneySuggestionContract

/**
 * Marker type for the result list screen. It adds the location search suggestions and their
 * loading state to the suggestion contract view.
 */
interface JourneyResultListView : JourneySuggestionContract.View {
    fun setLoadingVisible(visible: Boolean)
    fun showLocationSuggestions(suggestions: List<SearchRowDescriptor>)
}
