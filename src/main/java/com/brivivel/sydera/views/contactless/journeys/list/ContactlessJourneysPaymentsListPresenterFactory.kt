/*
 * Builds the journeys list presenter from the application, card UUID and optional form factor it
 * was given, and reports that presenter's class to the PresenterFactoryBaseContext base.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class ContactlessJourneysPaymentsListPresenterFactory(
    private val application: SCApplication,
    private val contactlessCardUuid: String,
    private val formFactor: String?
) :
    PresenterFactoryBaseContext<ContactlessJourneysPaymentsListPresenter>(application) {
    override fun createPresenter() =
        ContactlessJourneysPaymentsListPresenter(application, contactlessCardUuid, formFactor)

    override val presenterClass: Class<ContactlessJourneysPaymentsListPresenter>
        get() = ContactlessJourneysPaymentsListPresenter::class.java

}
