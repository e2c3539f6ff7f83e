/*
 * Builds MainCheckoutPresenter from the root context and reports its class, for use through
 * PresenterFactoryBaseContext.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import android.content.Context
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class MainCheckoutPresenterFactory(rootContext: Context) : PresenterFactoryBaseContext<MainCheckoutPresenter>(rootContext) {
    override fun createPresenter(): MainCheckoutPresenter {
        return MainCheckoutPresenter(rootContext)
    }

    override val presenterClass: Class<MainCheckoutPresenter> get() {
        return MainCheckoutPresenter::class.java
    }
}
