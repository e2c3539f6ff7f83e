/*
 * Creates PurchaseHistoryPresenter from the application, which is also passed to the base factory
 * as its context; presenterClass is a getter that returns the same class each time.
 */
package com.brivivel.sydera.views.purchase

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds PurchaseHistoryPresenter from the application, which the presenter injects itself with.
 */
class PurchaseHistoryPresenterFactory(private val application: SCApplication) : PresenterFactoryBaseContext<PurchaseHistoryPresenter>(application) {
    override fun createPresenter(): PurchaseHistoryPresenter {
        return PurchaseHistoryPresenter(application)
    }

    override val presenterClass: Class<PurchaseHistoryPresenter> get() {
        return PurchaseHistoryPresenter::class.java
    }
}
