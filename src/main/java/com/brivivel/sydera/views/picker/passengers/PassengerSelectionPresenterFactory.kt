package com.brivivel.sydera.views.picker.passengers

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds the presenter of the passenger picker from the application, which the presenter needs to inject its
 * own dependencies.
 */
class PassengerSelectionPresenterFactory(private val application: SCApplication) :
        PresenterFactoryBaseContext<PassengerSelectionPresenter>(application) {

    override fun createPresenter(): PassengerSelectionPresenter = PassengerSelectionPresenter(application)

    override val presenterClass: Class<PassengerSelectionPresenter> = PassengerSelectionPresenter::class.java
}
