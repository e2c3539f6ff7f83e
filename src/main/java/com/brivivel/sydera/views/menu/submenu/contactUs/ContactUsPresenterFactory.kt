/*
 * Creates ContactUsPresenter instances for the presenter base machinery, giving the base class the
 * application context and each new presenter the SCApplication.
 */
package com.brivivel.sydera.views.menu.submenu.contactUs

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class ContactUsPresenterFactory(
    private val application: SCApplication,
) : PresenterFactoryBaseContext<ContactUsPresenter>(application.applicationContext) {
    override fun createPresenter(): ContactUsPresenter = ContactUsPresenter(application)
    override val presenterClass: Class<ContactUsPresenter> get() = ContactUsPresenter::class.java
}
