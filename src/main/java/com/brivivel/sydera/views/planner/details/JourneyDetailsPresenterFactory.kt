/*
 * Supplies the journey details presenter to the base factory: createPresenter builds a new
 * JourneyDetailsPresenter from the application, and presenterClass reports its class.
 */
package com.brivivel.sydera.views.planner.details

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class JourneyDetailsPresenterFactory(private val application: SCApplication) : PresenterFactoryBaseContext<JourneyDetailsPresenter>(application) {

    /**
     * Each call constructs a fresh presenter; nothing is cached here.
     */
    override fun createPresenter(): JourneyDetailsPresenter {
        return JourneyDetailsPresenter(application)
    }

    override val presenterClass: Class<JourneyDetailsPresenter>
        get() = JourneyDetailsPresenter::class.java
}
