/*
 * Builds ContactlessCardsPresenter instances for the base factory. presenterClass tells the base
 * factory which presenter type this factory supplies.
 */
package com.brivivel.sydera.views.contactless.cards.list

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class ContactlessCardsPresenterFactory(private val application: SCApplication) :
        PresenterFactoryBaseContext<ContactlessCardsPresenter>(application) {

    override fun createPresenter(): ContactlessCardsPresenter = ContactlessCardsPresenter(application)

    override val presenterClass: Class<ContactlessCardsPresenter> get() = ContactlessCardsPresenter::class.java
}
