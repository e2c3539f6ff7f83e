/*
 * Base class for MVP fragments. It attaches the fragment as its presenter's view in onViewCreated
 * and detaches it in onDestroyView, so the presenter sees a view only while the fragment's view
 * exists.
 */
package com.brivivel.sydera.basemvp

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.components.FragmentComponents
import com.brivivel.sydera.views.base.SCActivity

abstract class BaseFragment<V : BaseView, P : BasePresenter<V>>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /**
     * Builds a fragment component from the host activity's component. requireActivity throws when
     * the fragment is detached, and a host that is not an SCActivity fails the cast.
     */
    protected val fragmentComponents: FragmentComponents
        get() {
            val application = requireActivity().application as SCApplication
            val activity = requireActivity() as SCActivity
            return application.createFragmentComponents(
                activityComponents = activity.getActivityComponent(),
                fragment = this
            )
        }

    /**
     * This must be set before onViewCreated runs, or the attach call throws.
     */
    lateinit var presenter: P

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this as V)
    }
}
