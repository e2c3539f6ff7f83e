/*
 * Base class for MVP activities. It attaches the activity as its presenter's view right after the
 * platform onCreate and detaches it just before the platform onDestroy.
 */
package com.brivivel.sydera.basemvp

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.components.ActivityComponents
import com.brivivel.sydera.views.base.SCActivity

abstract class BaseActivity<V : BaseView, P : BasePresenter<V>>(@LayoutRes layoutId: Int) : SCActivity(layoutId) {

    /**
     * This calls createActivityComponents on every read, and nothing is cached here.
     */
    protected val activityComponents: ActivityComponents
        get() = (application as SCApplication).createActivityComponents(this)

    /**
     * This must be assigned before attachView runs in onCreate, or lateinit access throws.
     */
    lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this as V)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
