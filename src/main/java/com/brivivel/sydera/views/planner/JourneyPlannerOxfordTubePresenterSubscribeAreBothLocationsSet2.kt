package com.brivivel.sydera.views.planner

import io.reactivex.subjects.BehaviorSubject

/**
 * Pushes each Boolean it receives into the wrapped BehaviorSubject through onNext.
 */
internal class JourneyPlannerOxfordTubePresenterSubscribeAreBothLocationsSet2(
    private val obj: BehaviorSubject<Boolean>
) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        obj.onNext(p1)
    }
}
