/*
 * Builds ExploreOxtubePresenter for the shared presenter factory base. The context given to the
 * constructor only reaches the base class, while the presenter itself is built from
 * SCApplication.getInstance().
 */
package com.brivivel.sydera.views.home

import android.content.Context
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext
import com.brivivel.sydera.views.home.presenter.ExploreOxtubePresenter

class ExploreOxtubePresenterFactory(context: Context) : PresenterFactoryBaseContext<ExploreOxtubePresenter>(context) {

    override fun createPresenter(): ExploreOxtubePresenter {
        return ExploreOxtubePresenter(SCApplication.getInstance())
    }

    /**
     * Reports the presenter type to the base factory.
     */
    override val presenterClass: Class<ExploreOxtubePresenter>
        get() = ExploreOxtubePresenter::class.java

}
