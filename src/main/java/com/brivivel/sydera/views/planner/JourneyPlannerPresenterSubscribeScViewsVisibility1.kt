package com.brivivel.sydera.views.planner

import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney

/**
 * Joins the four latest values into one ScPlannerViewsState via presenter.scViewsState. The
 * argument order must match that function's parameter order.
 */
internal class JourneyPlannerPresenterSubscribeScViewsVisibility1(
    private val presenter: JourneyPlannerPresenter
) :
    Function4<Boolean, List<RecentJourney>, Boolean, List<RecentTicketModel>, JourneyPlannerPresenter.ScPlannerViewsState> {
    override fun invoke(
        areLocationsSet: Boolean,
        recentJourneys: List<RecentJourney>,
        areLocationsEdited: Boolean,
        recentTickets: List<RecentTicketModel>
    ): JourneyPlannerPresenter.ScPlannerViewsState =
        presenter.scViewsState(areLocationsSet, recentJourneys, areLocationsEdited, recentTickets)
}
