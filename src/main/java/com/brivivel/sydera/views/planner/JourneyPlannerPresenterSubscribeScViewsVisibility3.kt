package com.brivivel.sydera.views.planner

/**
 * Passes each Throwable it receives to obj.logError.
 */
internal class JourneyPlannerPresenterSubscribeScViewsVisibility3(
    private val obj: JourneyPlannerPresenter
) :
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        obj.logError(p1)
    }
}
