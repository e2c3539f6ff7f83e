/*
 * Builds the terms-and-conditions presenter for the presenter base, handing it the application so
 * the presenter can inject its own dependencies; presenterClass gives the base the concrete type
 * it produces.
 */
package com.brivivel.sydera.views.buy.ticketsviews.terms

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class TicketsTermsAndConditionsFactory(private val application: SCApplication) :
    PresenterFactoryBaseContext<TicketsTermsAndConditionsPresenter>(application) {
    override fun createPresenter(): TicketsTermsAndConditionsPresenter {
        return TicketsTermsAndConditionsPresenter(application)
    }

    override val presenterClass: Class<TicketsTermsAndConditionsPresenter>
        get() = TicketsTermsAndConditionsPresenter::class.java
}
