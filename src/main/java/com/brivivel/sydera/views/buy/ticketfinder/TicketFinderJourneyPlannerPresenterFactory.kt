/*
 * Supplies the presenter base class with new TicketFinderJourneyPlannerPresenter instances and
 * with the presenter's class object.
 */
package com.brivivel.sydera.views.buy.ticketfinder

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds TicketFinderJourneyPlannerPresenter from the application, which the presenter injects
 * itself with.
 */
class TicketFinderJourneyPlannerPresenterFactory(private val application: SCApplication) : PresenterFactoryBaseContext<TicketFinderJourneyPlannerPresenter>(application) {
    /**
     * Each call builds a fresh presenter from the same application the base class was given.
     */
    override fun createPresenter(): TicketFinderJourneyPlannerPresenter {
        return TicketFinderJourneyPlannerPresenter(application)
    }

    override val presenterClass: Class<TicketFinderJourneyPlannerPresenter> get() {
        return TicketFinderJourneyPlannerPresenter::class.java
    }
}
