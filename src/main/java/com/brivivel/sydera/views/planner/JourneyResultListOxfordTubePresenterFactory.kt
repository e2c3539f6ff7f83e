/*
 * Creates JourneyResultListOxfordTubePresenter from the whole application and hands the base
 * factory only the application context; presenterClass reports the presenter type this factory
 * builds.
 */
package com.brivivel.sydera.views.planner

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds the Oxford Tube journey result list presenter.
 */
class JourneyResultListOxfordTubePresenterFactory(
    private val application: SCApplication
) : PresenterFactoryBaseContext<JourneyResultListOxfordTubePresenter>(application.applicationContext) {

    override val presenterClass = JourneyResultListOxfordTubePresenter::class.java

    override fun createPresenter(): JourneyResultListOxfordTubePresenter {
        return JourneyResultListOxfordTubePresenter(application)
    }
}
