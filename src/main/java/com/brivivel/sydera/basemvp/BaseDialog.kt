/*
 * Base class for full-screen MVP dialogs. onCreate picks a no-title full-screen style, and
 * onCreateView stretches the window and clears its background. The presenter is attached once the
 * view exists and detached when the view is destroyed. Because attach and detach follow the view
 * rather than the fragment, one presenter can be attached again if the view is recreated.
 */
package com.brivivel.sydera.basemvp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.components.FragmentComponents
import com.brivivel.sydera.views.base.SCActivity

abstract class BaseDialog<V : BaseView, P : BasePresenter<V>>
    (@LayoutRes layoutId: Int) : DialogFragment(layoutId) {

    /**
     * requireActivity throws if the dialog is not attached, and a host that is not an SCActivity
     * fails the cast. The component is built again on each read.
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

    lateinit var presenter: P

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog is null when the fragment is not shown as a dialog, and the window setup is then
        // skipped.
        dialog?.apply {
            window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this as V)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, and onCreate runs before that
        // happens.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }
}
