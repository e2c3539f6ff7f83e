/*
 * Builds SplashScreenPresenter instances for the base MVP factory. Each presenter gets the whole
 * application, while the base class gets only its application context.
 */
package com.brivivel.sydera.views.start

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class SplashScreenPresenterFactory(
        private val application: SCApplication
): PresenterFactoryBaseContext<SplashScreenPresenter>(
        application.applicationContext
) {
    override fun createPresenter(): SplashScreenPresenter {
        return SplashScreenPresenter(application)
    }

    override val presenterClass: Class<SplashScreenPresenter> get() {
        return SplashScreenPresenter::class.java
    }
}
