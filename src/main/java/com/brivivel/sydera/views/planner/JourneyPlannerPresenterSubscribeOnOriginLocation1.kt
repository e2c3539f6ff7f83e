package com.brivivel.sydera.views.planner

import com.brivivel.sydera.model.common.SCLocation

/**
 * Maps an origin location through the same toLocationPair as the destination, so both sides are
 * formatted alike.
 */
internal class JourneyPlannerPresenterSubscribeOnOriginLocation1(
    private val presenter: JourneyPlannerPresenter
) :
    Function1<SCLocation, Pair<String, Boolean>> {
    override fun invoke(location: SCLocation): Pair<String, Boolean> = presenter.toLocationPair(location)
}
