/*
 * Builds FaqPresenter instances for the FAQ screen, passing the application on so the presenter
 * can inject its dependencies.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqlist

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Factory that provides access to the FAQ screen's presenter
 */
class FaqPresenterFactory(
        private val application: SCApplication
) : PresenterFactoryBaseContext<FaqPresenter>(application.applicationContext) {

    /**
     * Tells the base factory which presenter type it produces.
     */
    override val presenterClass: Class<FaqPresenter> get() = FaqPresenter::class.java

    override fun createPresenter(): FaqPresenter {
        return FaqPresenter(application)
    }
}
