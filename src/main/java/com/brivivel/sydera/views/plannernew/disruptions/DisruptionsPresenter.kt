/*
 * Looks up the disruptions of one leg in the plan held by JourneyPlannerStore and passes them to
 * the attached view.
 */
package com.brivivel.sydera.views.plannernew.disruptions

import com.brivivel.sydera.basemvp.BasePresenter
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore

class DisruptionsPresenter(
    private val journeyPlannerStore: JourneyPlannerStore
) : BasePresenter<DisruptionsView>() {
    /**
     * Any null link in the chain passes null to the view, and with no view attached nothing is
     * called.
     */
    fun loadDisruptions(itineraryIndex: Int, selectedLegIndex: Int) {
        view?.showDisruptions(
            journeyPlannerStore.planConnection
                ?.edges
                ?.get(itineraryIndex)
                ?.node
                ?.legs
                ?.get(selectedLegIndex)
                ?.disruptions
        )
    }
}
