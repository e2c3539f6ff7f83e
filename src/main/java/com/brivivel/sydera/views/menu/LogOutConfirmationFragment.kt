/*
 * Asks the user in a dialog to confirm logging out. One button only dismisses it. The other posts
 * result_do_logout = true under request_confirm_logout to the parent fragment manager for a
 * listener registered on that key, then dismisses.
 */
package com.brivivel.sydera.views.menu

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenLogoutConfirmationBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class LogOutConfirmationFragment : BaseDialogFragment(R.layout.screen_logout_confirmation) {

    private val binding: ScreenLogoutConfirmationBinding by FragmentViewBindingDelegate(
        this,
        ScreenLogoutConfirmationBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = binding
        super.onViewCreated(view, savedInstanceState)
        viewBinding.confirmButton.setOnClickListener(::onCancelClick)
        viewBinding.cancelButton.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        sendLogoutResult()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun sendLogoutResult() {
        // The result is set before dismiss, so a listener already registered on the parent manager
        // under this key receives it. With none registered, the manager keeps the latest result
        // until a listener is registered.
        parentFragmentManager.setFragmentResult(
            "request_confirm_logout",
            bundleOf("result_do_logout" to true)
        )
        dismiss()
    }

    companion object {
        fun newInstance() = LogOutConfirmationFragment()
    }
}
