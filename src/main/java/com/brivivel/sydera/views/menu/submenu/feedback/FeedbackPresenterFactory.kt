/*
 * Builds FeedbackPresenter instances for the base factory and passes the application in, so each
 * new presenter can inject its use cases; it also reports the presenter class.
 */
package com.brivivel.sydera.views.menu.submenu.feedback

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class FeedbackPresenterFactory(private val application: SCApplication) : PresenterFactoryBaseContext<FeedbackPresenter>(application.applicationContext) {
    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter(application)
    }

    override val presenterClass: Class<FeedbackPresenter> get() {
        return FeedbackPresenter::class.java
    }
}
