/*
 * Shows a dialog saying that a ticket can't be activated yet, with its title built from the ticket
 * in the navigation arguments and a constant minute count. The retry button only closes the dialog
 * and does nothing else.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.core.Constants
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentCantActivateTicketBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class CantActivateTicketNowOverlayFragment: BaseDialogFragment(R.layout.fragment_cant_activate_ticket){
    private val navArgs by navArgs<CantActivateTicketNowOverlayFragmentArgs>()
    private val binding by FragmentViewBindingDelegate(this, FragmentCantActivateTicketBinding::bind)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.retryButton.setOnClickListener{dismiss()}

        // When the ticket argument is null, the title keeps whatever text the layout already gives
        // it.
        navArgs.ticket?.let { ticket ->
            val startDate = ticket.startDate
            val fifteenMinutesMessage = Constants.FIFTEEN_MINUTES.toString()
            val time = DateUtils().formatTime(startDate)

            // The string resource takes two format arguments in this order: the minute count as
            // text, then the formatted ticket start time.
            binding.titleText.setText(
                getString(
                    R.string.ticket_can_only_be_activated_15_m_minutes_of_journey,
                    fifteenMinutesMessage,
                    time
                )
            )
        }
    }
}
