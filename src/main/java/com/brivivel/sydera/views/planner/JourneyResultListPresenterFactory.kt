/*
 * Creates JourneyResultListPresenter from the whole application and gives the base factory its
 * application context; presenterClass names the type that is built.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds the journey result list presenter.
 */
class JourneyResultListPresenterFactory(
    private val application: SCApplication
) : PresenterFactoryBaseContext<JourneyResultListPresenter>(application.applicationContext) {

    override val presenterClass = JourneyResultListPresenter::class.java

    override fun createPresenter(): JourneyResultListPresenter {
        return JourneyResultListPresenter(application)
    }
}
