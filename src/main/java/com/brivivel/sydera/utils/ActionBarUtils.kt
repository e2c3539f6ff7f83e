/*
 * Fills an AppCompat action bar with a custom view: either one the fragment supplies or a text
 * view inflated from simple_text_layout that shows a title. setUpActionBarForFragment waits for
 * runWhenActive and tries the view from configureToolbar first. If there is none, it falls back to
 * the title text view, and it logs to Crashlytics when the fragment has no context either. Both
 * paths end in the private setUpActionBar, which hides the default title and shows or hides the
 * custom view.
 */
package com.brivivel.sydera.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar

object ActionBarUtils {

    /**
     * A null action bar makes this a no-op, and the built-in title is always hidden, so only the
     * custom view can carry text.
     */
    private fun setUpActionBar(actionBar: ActionBar?, customView: View?, showCustomView: Boolean) {
        actionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setCustomView(customView)
            setDisplayShowCustomEnabled(showCustomView)
        }
    }

    fun setUpActionBarForFragment(
        actionBar: ActionBar?,
        fragment: BaseFragmentWithTopBar?,
        showCustomView: Boolean
    ) {
        fragment?.let { frag ->
            actionBar?.let { bar ->
                frag.runWhenActive {
                    var customView = frag.configureToolbar(
                        null
                    )
                    if (customView != null) {
                        setUpActionBar(bar, customView, showCustomView)
                    } else if (frag.context != null) {
                        setUpActionBar(frag.requireContext(), bar, frag.title, showCustomView)
                    } else {
                        CrashlyticsLogger.logError(
                            "customView is null and fragment doesn't have a context",
                            RuntimeException()
                        )
                    }
                }
            }
        }
    }

    fun setUpActionBar(
        rootContext: Context,
        actionBar: ActionBar?,
        title: String?,
        showCustomView: Boolean
    ) {
        // The inflated root is cast to TextView, so simple_text_layout must have a TextView as its
        // root or this throws ClassCastException.
        actionBar?.apply {
            (rootContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.simple_text_layout,
                null
            )
                .let { view ->
                    (view as TextView).text = title

                    setUpActionBar(this, view, showCustomView)
                }
        }
    }

}
