/*
 * Builds LostPropertyPresenter instances for the base factory and passes the application, so each
 * presenter can inject its use cases; it also reports the presenter class to the base.
 */
package com.brivivel.sydera.views.menu.submenu.lostProperty

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class LostPropertyPresenterFactory(private val application: SCApplication) : PresenterFactoryBaseContext<LostPropertyPresenter>(application.applicationContext) {
    override fun createPresenter(): LostPropertyPresenter {
        return LostPropertyPresenter(application)
    }

    override val presenterClass: Class<LostPropertyPresenter> get() {
        return LostPropertyPresenter::class.java
    }
}
