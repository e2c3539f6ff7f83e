/*
 * Consumes ScPlannerViewsState values, the type that
 * JourneyPlannerPresenterSubscribeScViewsVisibility1 produces from the four latest inputs.
 */
package com.brivivel.sydera.views.planner

/**
 * Hands each combined state to presenter.renderScPlannerViews.
 */
internal class JourneyPlannerPresenterSubscribeScViewsVisibility2(
    private val presenter: JourneyPlannerPresenter
) :
    Function1<JourneyPlannerPresenter.ScPlannerViewsState, Unit> {
    override fun invoke(scViewsState: JourneyPlannerPresenter.ScPlannerViewsState) =
        presenter.renderScPlannerViews(scViewsState)
}
