/*
 * Shows a dialog asking the user to confirm a ticket transfer to the email passed in its
 * navigation arguments. Confirming reports true under the caller's optional navigation result key
 * and then closes. Cancelling closes with no result set.
 */
package com.brivivel.sydera.views.home.mytickets.transfer

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentQrticketTransferConfirmBinding
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class QRTicketTransferConfirmFragment : BaseDialogFragment(R.layout.fragment_qrticket_transfer_confirm) {

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentQrticketTransferConfirmBinding::bind)

    private val binding: FragmentQrticketTransferConfirmBinding by bindingDelegate

    private val safeArgs: QRTicketTransferConfirmFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // The email argument fills the placeholder in the confirmation text.
        footerText.text = getString(R.string.transfer_ticket_confirm_info, safeArgs.email)

        confirmButton.setOnClickListener { finishWithResult() }
        cancelButton.setOnClickListener { dismiss() }
    }

    private fun finishWithResult() {
        // When the caller passes no result key, nothing is reported, just as with cancel.
        safeArgs.navigationResult?.let {
            setNavigationResult(it, true)
        }
        // The result is set before dismissing, so it is already stored when the dialog closes.
        dismiss()
    }
}
