package com.brivivel.sydera.views.planner

/**
 * Hands each combined state to obj.renderScPlannerViews.
 */
internal class JourneyPlannerPresenterSubscribeScViewsVisibility2(
    private val obj: JourneyPlannerPresenter
) :
    Function1<JourneyPlannerPresenter.ScPlannerViewsState, Unit> {
    override fun invoke(p1: JourneyPlannerPresenter.ScPlannerViewsState) =
        obj.renderScPlannerViews(p1)
}
