package com.brivivel.sydera.views.tutorial

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds the tutorial presenter, which takes its dependencies from the application component itself.
 */
class TutorialPresenterFactory(application: SCApplication) :
    PresenterFactoryBaseContext<TutorialPresenter>(application.applicationContext) {

    override val presenterClass get() = TutorialPresenter::class.java

    override fun createPresenter() = TutorialPresenter()
}
