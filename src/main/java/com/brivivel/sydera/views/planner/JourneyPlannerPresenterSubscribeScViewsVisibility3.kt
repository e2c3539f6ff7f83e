package com.brivivel.sydera.views.planner

/**
 * Passes each Throwable it receives to presenter.logError.
 */
internal class JourneyPlannerPresenterSubscribeScViewsVisibility3(
    private val presenter: JourneyPlannerPresenter
) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        presenter.logError(error)
    }
}
