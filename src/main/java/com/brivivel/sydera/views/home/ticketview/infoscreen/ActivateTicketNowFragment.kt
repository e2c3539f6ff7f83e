/*
 * Dialog that offers three ways out: switching to tab index 0, closing, or opening the ticket
 * information screen. It reads a ticket and a stamp from navigation arguments and fills two
 * validity lines from the ticket's start and end dates. None of its buttons sets a navigation
 * result.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentActivateTicketBinding
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.TabNavigator.Companion.navigateToTab
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class ActivateTicketNowFragment : BaseDialogFragment(R.layout.fragment_activate_ticket) {
    private val navArgs: ActivateTicketNowFragmentArgs by navArgs()

    private val binding: FragmentActivateTicketBinding by FragmentViewBindingDelegate(
        this,
        FragmentActivateTicketBinding::bind,
    )

    private val navigator by lazy { TabNavigator<ActivateTicketNowFragment>(this) }

    /**
     * Switches the host navigation to tab index 0 first, then closes the dialog.
     */
    private fun onHomeClick() {
        findNavController().navigateToTab(0)
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Passes the same ticket and stamp to the ticket information screen, with null as the second
     * argument.
     */
    private fun openTicket() {
        navigator.navigateToTicketInformation(
            navArgs.ticket,
            null,
            navArgs.ticketStamp
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            secondButton.setOnClickListener { onCloseClick() }
            firstButton.setOnClickListener { onHomeClick() }
            thirdButton.setOnClickListener { openTicket() }
        }

        // The buttons are already wired at this point. If the ticket or either date is null, the
        // two text lines keep their layout text.
        val startDate = navArgs.ticket?.startDate
        val endDate = navArgs.ticket?.getEndDate()
        if (startDate == null || endDate == null) {
            return
        }
        // Both lines use the pattern "d MMM yy, HH:mm": the day without a leading zero, the short
        // month name, a two-digit year and 24-hour time.
        binding.firstText.text =
            getString(
                R.string.ticket_valid_from_datetime,
                DateUtils().formatDate("d MMM yy, HH:mm", startDate)
            )
        binding.secondText.text =
            getString(
                R.string.ticket_valid_until_datetime,
                DateUtils().formatDate("d MMM yy, HH:mm", endDate)
            )
    }
}
