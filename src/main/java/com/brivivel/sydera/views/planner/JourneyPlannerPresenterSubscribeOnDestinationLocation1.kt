package com.brivivel.sydera.views.planner

import com.brivivel.sydera.model.common.SCLocation

/**
 * Maps a destination location to the pair produced by obj.mapLocation.
 */
internal class JourneyPlannerPresenterSubscribeOnDestinationLocation1(
    private val obj: JourneyPlannerPresenter
) :
    Function1<SCLocation, Pair<String, Boolean>> {
    override fun invoke(p1: SCLocation): Pair<String, Boolean> = obj.toLocationPair(p1)
}
