package com.brivivel.sydera.views.planner

import com.brivivel.sydera.model.common.SCLocation

/**
 * Maps a destination location to the pair produced by presenter.toLocationPair.
 */
internal class JourneyPlannerPresenterSubscribeOnDestinationLocation1(
    private val presenter: JourneyPlannerPresenter
) :
    Function1<SCLocation, Pair<String, Boolean>> {
    override fun invoke(location: SCLocation): Pair<String, Boolean> = presenter.toLocationPair(location)
}
