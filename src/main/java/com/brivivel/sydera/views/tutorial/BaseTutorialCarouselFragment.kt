/*
 * Base class for the single pages of the tutorial. Each subclass supplies a layout resource and an
 * analytics event name, and this class inflates that layout. It also injects the tag manager,
 * building activity and fragment components from the application each time fragmentComponents is
 * read. The host activity must be an SCActivity, and nothing is injected if the application is not
 * an SCApplication.
 */
package com.brivivel.sydera.views.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.components.FragmentComponents
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.views.base.SCActivity
import javax.inject.Inject

abstract class BaseTutorialCarouselFragment : Fragment() {

    @get:LayoutRes
    protected abstract val layoutId: Int

    /**
     * requireActivity() with this cast throws if the host is not an SCActivity. The getter gives
     * null when the application is not an SCApplication, and then onAttach skips injection.
     */
    protected open val fragmentComponents: FragmentComponents?
        get() = (requireActivity() as SCActivity).let {
            (activity?.application as? SCApplication)?.let { app ->
                val activityComps = app.createActivityComponents(it)
                app.createFragmentComponents(activityComps, this)
            }
        }

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    abstract fun getEventNameForAnalytics(): String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, so brivivelTagManager is only usable from onAttach onwards.
        fragmentComponents?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater = LayoutInflater.from(requireContext())
        // attachToRoot is false because the pager attaches the page view itself; container only
        // supplies layout params.
        return inflater.inflate(layoutId, container, false)
    }
}
