package com.brivivel.sydera.views.picker.area

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds the presenter of the area picker from the application, which the presenter needs to inject its
 * own dependencies.
 */
class AreaPickerPresenterFactory(private val application: SCApplication) :
        PresenterFactoryBaseContext<AreaPickerPresenter>(application) {

    override fun createPresenter(): AreaPickerPresenter = AreaPickerPresenter(application)

    override val presenterClass: Class<AreaPickerPresenter> = AreaPickerPresenter::class.java
}
