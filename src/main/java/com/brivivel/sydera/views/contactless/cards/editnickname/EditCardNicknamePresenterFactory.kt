/*
 * Gives the base factory the presenter's class and a way to build one from the application. Every
 * createPresenter call returns a new presenter.
 */
package com.brivivel.sydera.views.contactless.cards.editnickname

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class EditCardNicknamePresenterFactory(
    private val application: SCApplication
) : PresenterFactoryBaseContext<EditCardNicknamePresenter>(application) {

    override val presenterClass: Class<EditCardNicknamePresenter> get() {
        return EditCardNicknamePresenter::class.java
    }

    override fun createPresenter(): EditCardNicknamePresenter {
        return EditCardNicknamePresenter(application)
    }
}
