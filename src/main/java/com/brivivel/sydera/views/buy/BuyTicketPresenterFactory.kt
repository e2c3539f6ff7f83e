/*
 * Builds BuyTicketPresenter instances for the shared presenter base, passing the application and
 * an optional ticket id straight through.
 */
package com.brivivel.sydera.views.buy

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

internal class BuyTicketPresenterFactory(private val application: SCApplication, private val ticketId: String?) : PresenterFactoryBaseContext<BuyTicketPresenter>(application.applicationContext) {
    override fun createPresenter(): BuyTicketPresenter {
        // ticketId may be null; it is forwarded unchanged.
        return BuyTicketPresenter(application, ticketId)
    }

    override val presenterClass: Class<BuyTicketPresenter> get() {
        return BuyTicketPresenter::class.java
    }
}
