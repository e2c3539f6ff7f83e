/*
 * Builds the cards presenter with the application it needs for injection, and reports the
 * presenter class to PresenterFactoryBaseContext.
 */
package com.brivivel.sydera.views.contactless.journeys.cards

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class ContactlessJourneysPaymentsCardsPresenterFactory(
    private val application: SCApplication
): PresenterFactoryBaseContext<ContactlessJourneysPaymentsCardsPresenter>(application) {

    override fun createPresenter(): ContactlessJourneysPaymentsCardsPresenter {
        // Creates a new presenter on each call, and its init block injects the dependencies.
        return ContactlessJourneysPaymentsCardsPresenter(application)
    }

    override val presenterClass: Class<ContactlessJourneysPaymentsCardsPresenter> get() {
        return ContactlessJourneysPaymentsCardsPresenter::class.java
    }
}
