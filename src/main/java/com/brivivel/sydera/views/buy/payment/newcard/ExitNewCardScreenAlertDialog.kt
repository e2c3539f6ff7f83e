/*
 * Dialog asking whether to leave the new-card screen: newInstance stores the caller's callback,
 * onViewCreated wires the buttons, and the callback runs only before dismissal.
 */
package com.brivivel.sydera.views.buy.payment.newcard

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenExitNewCardAlertBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class ExitNewCardScreenAlertDialog :
    BaseDialogFragment(R.layout.screen_exit_new_card_alert) {

    private val binding by FragmentViewBindingDelegate(this, ScreenExitNewCardAlertBinding::bind)

    /**
     * Only newInstance sets this, so a dialog built any other way throws on the first leave click.
     */
    private lateinit var onLeaveBtnClickListener: () -> Unit

    companion object {
        fun newInstance(listener: () -> Unit): ExitNewCardScreenAlertDialog {
            val dialog = ExitNewCardScreenAlertDialog()

            dialog.onLeaveBtnClickListener = listener

            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cancel button is the one that runs the leave callback; the confirm button only
        // dismisses.
        binding.cancelButton.setOnClickListener { onLeaveClicked(this) }
        binding.confirmButton.setOnClickListener { onCancelClicked(this) }
    }

    private fun onLeaveClicked(dialogFragment: ExitNewCardScreenAlertDialog) {
        onLeaveBtnClickListener()
        dialogFragment.dismissDialog()
    }

    private fun onCancelClicked(dialogFragment: ExitNewCardScreenAlertDialog) {
        dialogFragment.dismissDialog()
    }
}
