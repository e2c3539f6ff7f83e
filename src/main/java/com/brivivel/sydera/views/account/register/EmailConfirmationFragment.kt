/*
 * Shows a dialog where the user checks the email passed in through navigation arguments. On
 * confirm, it returns that email to the parent fragment manager as a fragment result and
 * dismisses. The bundle pairs EXTRA_CONFIRM_EMAIL, always true, with the current text of
 * emailInput, so an edited address is what the receiver gets.
 */
package com.brivivel.sydera.views.account.register

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenEmailConfirmationBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class EmailConfirmationFragment : BaseDialogFragment(R.layout.screen_email_confirmation) {
    private val bindingDelegate = FragmentViewBindingDelegate(this, ScreenEmailConfirmationBinding::bind)
    private val binding: ScreenEmailConfirmationBinding by bindingDelegate

    private val safeArgs: EmailConfirmationFragmentArgs by navArgs()

    val googleTagName: String
        get() = "Register Confirm Screen"

    private fun sendConfirmationResult() {
        // The email is read from the field at tap time, not from safeArgs. The result is set
        // before dismiss, so a receiver registered on parentFragmentManager for
        // RESULT_KEY_SEND_CONFIRMATION gets it.
        parentFragmentManager.setFragmentResult(
            RESULT_KEY_SEND_CONFIRMATION,
            bundleOf(
                EXTRA_CONFIRM_EMAIL to true,
                EXTRA_EMAIL to binding.emailInput.text.toString()
            )
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        emailInput.isSelected = false
        emailInput.setText(safeArgs.email)
        confirmButton.setOnClickListener {
            sendConfirmationResult()
        }
    }

    companion object {
        const val RESULT_KEY_SEND_CONFIRMATION = "result_confirm_email"
        const val EXTRA_CONFIRM_EMAIL = "is_email_approved"
        const val EXTRA_EMAIL = "extra_email"
    }
}
