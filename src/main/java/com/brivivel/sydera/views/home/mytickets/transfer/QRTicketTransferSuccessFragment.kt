/*
 * Shown after a ticket transfer succeeds, naming the recipient email taken from the navigation
 * arguments.
 */
package com.brivivel.sydera.views.home.mytickets.transfer

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentQrticketTransferSuccessBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class QRTicketTransferSuccessFragment : BaseDialogFragment(R.layout.fragment_qrticket_transfer_success) {

    private val safeArgs by navArgs<QRTicketTransferSuccessFragmentArgs>()

    private val binding by FragmentViewBindingDelegate(this, FragmentQrticketTransferSuccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(view, savedInstanceState)

            bodyText.text = getString(R.string.transfer_ticket_success_body, safeArgs.email)
            // Finishing the activity instead of dismissing the dialog closes the transfer form
            // behind it as well, ending the whole flow.
            primaryButton.setOnClickListener { requireActivity().finish() }
        }
    }

}
