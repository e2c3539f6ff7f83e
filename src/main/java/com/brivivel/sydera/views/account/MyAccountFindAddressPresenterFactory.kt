/*
 * Creates MyAccountFindAddressPresenter instances from the application and reports that class to
 * the presenter base factory.
 */
package com.brivivel.sydera.views.account

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class MyAccountFindAddressPresenterFactory(private val application: SCApplication) : PresenterFactoryBaseContext<MyAccountFindAddressPresenter>(application) {

	override fun createPresenter(): MyAccountFindAddressPresenter {
		return MyAccountFindAddressPresenter(application)
	}

	override val presenterClass: Class<MyAccountFindAddressPresenter> get() {
		return MyAccountFindAddressPresenter::class.java
	}
}
