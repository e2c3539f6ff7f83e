/*
 * Shows a dialog after a ticket transfer fails. Its primary button only closes the dialog. Its
 * secondary button opens the system wireless settings screen and leaves the dialog showing.
 */
package com.brivivel.sydera.views.home.mytickets.transfer

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentQrticketTransferFailureBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class QRTicketTransferFailureFragment : BaseDialogFragment(R.layout.fragment_qrticket_transfer_failure) {

    companion object {

        /**
         * Takes no arguments, so the dialog's text comes only from its layout.
         */
        fun newInstance(): QRTicketTransferFailureFragment {
            return QRTicketTransferFailureFragment()
        }
    }

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentQrticketTransferFailureBinding::bind)

    private val binding: FragmentQrticketTransferFailureBinding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        primaryButton.setOnClickListener { dismiss() }
        // The dialog is not dismissed here, so it stays open when the user returns from settings.
        secondaryButton.setOnClickListener { openWirelessSettings() }
    }

    private fun openWirelessSettings() {
        // The intent carries no extras, and the system handles the standard wireless settings
        // action.
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        startActivity(intent)
    }
}
