/*
 * Extends the journey suggestion view contract with the calls the bus stop presenter uses to show
 * stop suggestions, an error state and the default list.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.suggestedroutes.JourneySuggestionContract

interface JourneyResultListOxfordTubeView : JourneySuggestionContract.View {

    fun setSuggestionsVisible(isVisible: Boolean)

    fun setErrorVisible(isVisible: Boolean)

    fun setSuggestions(suggestions: List<SearchRowDescriptor>)

    fun setDefaultSuggestionsList(suggestions: List<SearchRowDescriptor>)
}
