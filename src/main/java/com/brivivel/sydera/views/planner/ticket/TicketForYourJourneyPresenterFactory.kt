/*
 * Builds a TicketForYourJourneyPresenter from an itinerary, passenger filters and optional deep
 * link parameters, which the factory holds until createPresenter is called.
 */
package com.brivivel.sydera.views.planner.ticket

import android.content.Context
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters

class TicketForYourJourneyPresenterFactory(context: Context, private val itinerary: Itinerary, private val passengerClassFilters: PassengerClassFilters, private val deepLinkParams: TicketForYourJourneyDeepLinkParams?) : PresenterFactoryBaseContext<TicketForYourJourneyPresenter>(context) {
    override fun createPresenter(): TicketForYourJourneyPresenter {
        return TicketForYourJourneyPresenter(itinerary, passengerClassFilters, deepLinkParams)
    }

    /**
     * Gives the base factory the presenter type that createPresenter returns.
     */
    override val presenterClass: Class<TicketForYourJourneyPresenter>
        get() = TicketForYourJourneyPresenter::class.java
}
