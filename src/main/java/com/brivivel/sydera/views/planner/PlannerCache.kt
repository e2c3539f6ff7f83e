/*
 * Keeps the situations of only the most recent journey search, keyed by its id. Storing with a
 * null id is ignored, a lookup with a null or different id returns null, and situations returns
 * the last stored value whatever its id.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.itinerary.Situations
import kotlin.Pair

@ApplicationScope
class PlannerCache {

	private var lastSearch: Pair<String, Situations?>? = null

	fun getSituationsFor(searchJourneyId: String?): Situations? {
		if (searchJourneyId == null ||
			lastSearch?.first != searchJourneyId
		) return null
		return lastSearch?.second
	}

	fun cacheSituations(journeySearchId: String?, situations: Situations?) {
		if (journeySearchId != null) {
			lastSearch = journeySearchId to situations
		}
	}

	val situations: Situations?
		get() = lastSearch?.second
}
