package com.brivivel.sydera.views.planner

import timber.log.Timber

/**
 * Passes each Throwable it receives to logger.e.
 */
internal class JourneyPlannerOxfordTubePresenterSubscribeViewsVisibility3(
    private val logger: Timber.Forest
) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        logger.e(error)
    }
}
