package com.brivivel.sydera.views.planner.details

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Supplies presenters tied to the application rather than to a screen.
 */
class JourneyDetailsPresenterFactory(private val application: SCApplication) : PresenterFactoryBaseContext<JourneyDetailsPresenter>(application) {

    override fun createPresenter(): JourneyDetailsPresenter {
        return JourneyDetailsPresenter(application)
    }

    override fun getPresenterClass(): Class<JourneyDetailsPresenter> {
        return JourneyDetailsPresenter::class.java
    }
}
