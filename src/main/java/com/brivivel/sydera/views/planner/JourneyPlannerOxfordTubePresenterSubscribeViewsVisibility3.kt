package com.brivivel.sydera.views.planner

import timber.log.Timber

/**
 * Passes each Throwable it receives to obj.d.
 */
internal class JourneyPlannerOxfordTubePresenterSubscribeViewsVisibility3(
    private val obj: Timber.a_3
) :
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        obj.d(p1)
    }
}
