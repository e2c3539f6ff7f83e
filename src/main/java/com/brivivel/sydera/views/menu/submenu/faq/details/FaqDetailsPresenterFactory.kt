/*
 * Supplies FaqDetailsPresenter instances to the base factory, passing the application so each
 * presenter can inject its use case in its constructor.
 */
package com.brivivel.sydera.views.menu.submenu.faq.details

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class FaqDetailsPresenterFactory(private val application: SCApplication) :
    PresenterFactoryBaseContext<FaqDetailsPresenter> (application.applicationContext){

    override fun createPresenter(): FaqDetailsPresenter {
        return FaqDetailsPresenter(application)
    }

    /**
     * Tells the base factory which presenter type this factory produces.
     */
    override val presenterClass: Class<FaqDetailsPresenter>
        get() = FaqDetailsPresenter::class.java
}
