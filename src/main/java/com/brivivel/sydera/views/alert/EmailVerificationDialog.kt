/*
 * Shows a dialog that cannot be cancelled and has confirm and resend buttons. Each button posts
 * Activity.RESULT_OK or RESULT_CANCELED under the result key given in the navigation arguments,
 * then closes the dialog.
 */
package com.brivivel.sydera.views.alert

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentEmailVerificationDialogBinding
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class EmailVerificationDialog : BaseDialogFragment(R.layout.fragment_email_verification_dialog) {

    private val binding by FragmentViewBindingDelegate(this, FragmentEmailVerificationDialogBinding::bind)

    private val safeArgs: EmailVerificationDialogArgs by navArgs()

    private fun onConfirmClick(view: View) {
        // When no result key is passed, nothing is posted, but the dialog still dismisses.
        safeArgs.navigationResult?.let {
            setNavigationResult(it, Activity.RESULT_OK)
        }
        dismiss()
    }

    private fun onDeclineClick(view: View) {
        safeArgs.navigationResult?.let {
            setNavigationResult(it, Activity.RESULT_CANCELED)
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning off cancelation keeps back presses and outside touches from closing it, so only
        // the two buttons do.
        isCancelable = false
        with(binding) {
            confirmButton.setOnClickListener(::onConfirmClick)
            // The resend button uses the decline handler, so it reports RESULT_CANCELED.
            resendButton.setOnClickListener(::onDeclineClick)
        }
    }
}
