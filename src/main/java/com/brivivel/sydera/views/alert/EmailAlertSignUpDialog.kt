/*
 * Asks the user to sign up for email alerts for a favourite whose name comes from the navigation
 * arguments. Each way out publishes an outcome through setNavigationResult and then dismisses. OK
 * stores RESULT_OK, while the back button and the close image both store RESULT_CANCELLED.
 */
package com.brivivel.sydera.views.alert

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.DialogEmailAlertSignUpBinding
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class EmailAlertSignUpDialog : BaseDialogFragment(R.layout.dialog_email_alert_sign_up) {
    /**
     * Both outcomes are stored under the single RESULT_KEY and told apart only by these string
     * values.
     */
    companion object {
        const val RESULT_OK = "email_alert_sign_up_dialog_result_ok"
        const val RESULT_CANCELLED = "email_alert_sign_up_dialog_result_cancelled"
        const val RESULT_KEY = "email_alert_sign_up_dialog_result"
    }

    private val binding by FragmentViewBindingDelegate(this, DialogEmailAlertSignUpBinding::bind)

    private val navArgs: EmailAlertSignUpDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // The favourite name is formatted into the title string resource.
            titleText.text = getString(R.string.dialog_title_cs, navArgs.favouriteName)
            button.setOnClickListener(::onOkClick)
            secondaryButton.setOnClickListener(::onBackClick)
            closeImage.setOnClickListener(::onDismissClick)
        }
    }

    private fun onOkClick(view: View) {
        // The result is set before dismiss, so it is already stored when the dialog closes.
        setNavigationResult(RESULT_KEY, RESULT_OK)
        dismiss()
    }

    private fun onBackClick(view: View) {
        dismissAsCancelled()
    }

    private fun onDismissClick(view: View) {
        dismissAsCancelled()
    }

    /**
     * The back button and the close image share this path, so they report the same cancelled
     * value.
     */
    private fun dismissAsCancelled() {
        setNavigationResult(RESULT_KEY, RESULT_CANCELLED)
        dismiss()
    }
}
