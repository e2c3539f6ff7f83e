/*
 * Shows a feedback dialog: the secondary button runs the optional link callback, dismisses, then
 * opens the feedback help URL in a titled web view; the icon and primary button run the optional
 * dismiss callback and dismiss.
 */
package com.brivivel.sydera.views.alert

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.DialogAppFeedbackBinding
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class AppFeedbackDialogFragment : BaseDialogFragment(R.layout.dialog_app_feedback) {

    private val bindingDelegate = FragmentViewBindingDelegate(this, DialogAppFeedbackBinding::bind)

    /**
     * Built on first use, so a navigator is created only when the link action runs.
     */
    private val navigator by lazy {
        TabNavigator(this@AppFeedbackDialogFragment)
    }

    private val binding by bindingDelegate

    /**
     * Either callback may stay null, in which case clicks still dismiss the dialog.
     */
    var onLinkClicked: (() -> Unit)? = null
    var onDismissClicked: (() -> Unit)? = null

    private fun runDismissAction() {
        onDismissClicked?.invoke()
        dismiss()
    }

    /**
     * The callback fires before dismiss(), and the strings are read and navigation starts only
     * after dismissing.
     */
    private fun runLinkAction() {
        onLinkClicked?.invoke()
        dismiss()

        val url = getString(R.string.app_help_feedback_url)
        val title = getString(R.string.app_feedback_web)

        navigator.openWebViewWithTitle(url, title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            secondaryButton.setOnClickListener {
                runLinkAction()
            }
            // The icon and the primary button share the same dismiss path.
            icon.setOnClickListener {
                runDismissAction()
            }
            primaryButton.setOnClickListener {
                runDismissAction()
            }
        }
    }
}
