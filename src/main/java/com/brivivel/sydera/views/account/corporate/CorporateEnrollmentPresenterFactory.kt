/*
 * Creates CorporateEnrollmentPresenter for the shared factory base, passing the application so the
 * presenter can inject its own dependencies. It also reports the presenter's class to the base.
 */
package com.brivivel.sydera.views.account.corporate

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

class CorporateEnrollmentPresenterFactory(
    private val application: SCApplication
) : PresenterFactoryBaseContext<CorporateEnrollmentPresenter>(application) {
    override fun createPresenter(): CorporateEnrollmentPresenter {
        return CorporateEnrollmentPresenter(application)
    }

    override val presenterClass: Class<CorporateEnrollmentPresenter> get() {
        return CorporateEnrollmentPresenter::class.java
    }
}
