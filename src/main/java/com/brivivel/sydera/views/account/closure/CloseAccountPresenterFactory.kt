/*
 * Builds CloseAccountPresenter instances, handing each one the SCApplication given to the factory,
 * and reports the presenter's class through presenterClass.
 */
package com.brivivel.sydera.views.account.closure

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class CloseAccountPresenterFactory(application: SCApplication): PresenterFactoryBaseContext <CloseAccountPresenter> (rootContext = application) {

    private val scApplication: SCApplication = application

    override fun createPresenter(): CloseAccountPresenter {
        return CloseAccountPresenter(scApplication)
    }

    override val presenterClass: Class<CloseAccountPresenter> get() {
        return CloseAccountPresenter::class.java
    }
}
