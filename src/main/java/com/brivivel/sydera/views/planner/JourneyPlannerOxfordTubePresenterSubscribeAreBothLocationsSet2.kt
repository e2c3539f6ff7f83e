package com.brivivel.sydera.views.planner

import io.reactivex.subjects.BehaviorSubject

/**
 * Pushes each Boolean it receives into the wrapped BehaviorSubject through onNext.
 */
internal class JourneyPlannerOxfordTubePresenterSubscribeAreBothLocationsSet2(
    private val locationsSetSubject: BehaviorSubject<Boolean>
) :
    Function1<Boolean, Unit> {
    override fun invoke(locationsSet: Boolean) {
        locationsSetSubject.onNext(locationsSet)
    }
}
