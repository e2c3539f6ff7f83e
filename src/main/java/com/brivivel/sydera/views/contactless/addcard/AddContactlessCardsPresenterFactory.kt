/*
 * Tells the presenter framework which class it manages and builds new AddContactlessCardPresenter
 * instances with the application, which the presenter then uses to inject its own dependencies.
 */
package com.brivivel.sydera.views.contactless.addcard

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class AddContactlessCardsPresenterFactory(
    private val application: SCApplication
): PresenterFactoryBaseContext<AddContactlessCardPresenter>(application) {
    override val presenterClass: Class<AddContactlessCardPresenter> get() {
        return AddContactlessCardPresenter::class.java
    }

    override fun createPresenter(): AddContactlessCardPresenter {
        return AddContactlessCardPresenter(application)
    }

}
