/*
 * Supplies ExplorePresenter to PresenterFactoryBaseContext, which is given the activity through
 * !!, so a null activity throws NullPointerException at construction. Each createPresenter call
 * builds a new presenter from the application instance.
 */
package com.brivivel.sydera.views.home

import androidx.fragment.app.FragmentActivity

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext
import com.brivivel.sydera.views.home.presenter.ExplorePresenter

class ExploreFragmentPresenterFactory(activity: FragmentActivity?) : PresenterFactoryBaseContext<ExplorePresenter>(activity!!) {
    override val presenterClass: Class<ExplorePresenter> get() = ExplorePresenter::class.java

    override fun createPresenter(): ExplorePresenter = ExplorePresenter(SCApplication.getInstance())
}
