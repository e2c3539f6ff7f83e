/*
 * Builds JourneyPlannerPresenter for the base factory from the application and the planner
 * fragment's navigation arguments.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class JourneyPlannerPresenterFactory(
    private val application: SCApplication,
    private val safeArgs: JourneyPlannerFragmentArgs
) : PresenterFactoryBaseContext<JourneyPlannerPresenter>(application.applicationContext) {

    override val presenterClass = JourneyPlannerPresenter::class.java

    override fun createPresenter(): JourneyPlannerPresenter {
        // Both the favourite journey and the ticket deep-link params come from the navigation
        // arguments.
        return JourneyPlannerPresenter(application, safeArgs.favouriteJourney, safeArgs.ticketDeepLinkParams)
    }
}
