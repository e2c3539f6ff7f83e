/*
 * Creates university search presenters for the base presenter factory, passing each one the same
 * application that this factory was built with.
 */
package com.brivivel.sydera.views.account.educationalestablishment

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class UniversitySearchPresenterFactory(
    private val application: SCApplication
) : PresenterFactoryBaseContext<UniversitySearchPresenter>(application) {
    override fun createPresenter(): UniversitySearchPresenter {
        return UniversitySearchPresenter(application)
    }

    /**
     * Gives the same class that createPresenter instantiates, so the two must change together.
     */
    override val presenterClass: Class<UniversitySearchPresenter> get() {
        return UniversitySearchPresenter::class.java
    }
}
