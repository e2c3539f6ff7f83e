/*
 * Builds CreateSocialAccountPresenter for the MVP base factory, passing the application it injects
 * itself from and reporting its class.
 */
package com.brivivel.sydera.views.account.socialaccount

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class CreateSocialAccountPresenterFactory(val application: SCApplication) : PresenterFactoryBaseContext<CreateSocialAccountPresenter>(application.applicationContext) {

    override val presenterClass get() = CreateSocialAccountPresenter::class.java

    override fun createPresenter() = CreateSocialAccountPresenter(application)
}
