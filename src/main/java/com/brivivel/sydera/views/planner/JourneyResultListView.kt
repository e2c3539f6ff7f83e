package com.brivivel.sydera.views.planner

import com.brivivel.sydera.views.planner.suggestedroutes.JourneySuggestionContract

/**
 * Marker type for the result list screen. It adds nothing to the suggestion contract view.
 */
interface JourneyResultListView : JourneySuggestionContract.View
