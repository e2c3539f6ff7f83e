/*
 * Holds the last journey-plan result and the agency list as application-scoped state, so screens
 * share them. Writes go through the store methods only.
 */
package com.brivivel.sydera.views.plannernew

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.planner.Agency
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.PlanConnection
import javax.inject.Inject

@ApplicationScope
class JourneyPlannerStore @Inject constructor() {

  var planConnection: PlanConnection? = null
    private set
  var brivivelAgencies: List<Agency>? = null
    private set

  fun clearPlanConnection() {
    planConnection = null
  }

  /**
   * Indexes edges by position, so itineraryId must match that list's order. The result is null
   * when no plan is stored.
   */
  fun getItinerary(itineraryId: Int): Itinerary? {
    return planConnection
      ?.edges
      ?.get(itineraryId)
      ?.node
  }

  fun storePlanConnection(planConnection: PlanConnection?) {
    this.planConnection = planConnection
  }

  fun storeBrivivelAgencies(agencies: List<Agency>?) {
    brivivelAgencies = agencies
  }

}
