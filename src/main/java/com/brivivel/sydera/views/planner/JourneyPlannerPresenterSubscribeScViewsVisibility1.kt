package com.brivivel.sydera.views.planner

import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney

/**
 * Joins the four latest values into one ScPlannerViewsState via obj.scViewsState. The
 * argument order must match that function's parameter order.
 */
internal class JourneyPlannerPresenterSubscribeScViewsVisibility1(
    private val obj: JourneyPlannerPresenter
) :
    Function4<Boolean, List<RecentJourney>, Boolean, List<RecentTicketModel>, JourneyPlannerPresenter.ScPlannerViewsState> {
    override fun invoke(
        p1: Boolean,
        p2: List<RecentJourney>,
        p3: Boolean,
        p4: List<RecentTicketModel>
    ): JourneyPlannerPresenter.ScPlannerViewsState =
        obj.scViewsState(p1, p2, p3, p4)
}
