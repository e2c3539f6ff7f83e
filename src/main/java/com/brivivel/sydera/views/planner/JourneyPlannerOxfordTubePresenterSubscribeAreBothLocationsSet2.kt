package com.brivivel.sydera.views.planner

import io.reactivex.subjects.a_2

/**
 * Pushes each Boolean it receives into the wrapped a_2 through onNext.
 */
internal class JourneyPlannerOxfordTubePresenterSubscribeAreBothLocationsSet2(
    private val obj: a_2<Boolean>
) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        obj.onNext(p1)
    }
}
