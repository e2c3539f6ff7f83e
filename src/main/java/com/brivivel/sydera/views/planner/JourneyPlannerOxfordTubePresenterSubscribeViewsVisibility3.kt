package com.brivivel.sydera.views.planner

import timber.log.Timber

/**
 * Passes each Throwable it receives to obj.e.
 */
internal class JourneyPlannerOxfordTubePresenterSubscribeViewsVisibility3(
    private val obj: Timber.Forest
) :
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        obj.e(p1)
    }
}
