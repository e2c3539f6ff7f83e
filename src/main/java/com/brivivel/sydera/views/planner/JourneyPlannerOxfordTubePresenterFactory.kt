/*
 * Builds JourneyPlannerOxfordTubePresenter for the base factory from the application and the
 * Oxford Tube fragment's navigation arguments.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class JourneyPlannerOxfordTubePresenterFactory(
    private val application: SCApplication,
    private val safeArgs: JourneyPlannerOxfordTubeFragmentArgs
) : PresenterFactoryBaseContext<JourneyPlannerOxfordTubePresenter>(application.applicationContext) {

    override val presenterClass = JourneyPlannerOxfordTubePresenter::class.java

    override fun createPresenter(): JourneyPlannerOxfordTubePresenter {
        // Only ticketDeepLinkParams is read from the arguments.
        return JourneyPlannerOxfordTubePresenter(application, safeArgs.ticketDeepLinkParams)
    }

}
