/*
 * Creates JourneyPresenter from the whole application, while the base factory receives only its
 * application context; presenterClass names the type this factory produces.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds the journey screen presenter.
 */
class JourneyPresenterFactory(
    private val application: SCApplication
) : PresenterFactoryBaseContext<JourneyPresenter>(application.applicationContext) {

    override val presenterClass = JourneyPresenter::class.java

    override fun createPresenter(): JourneyPresenter {
        return JourneyPresenter(application)
    }
}
