/*
 * Alert dialog whose single action button only closes it. It reads no navigation arguments and
 * returns no result.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen

import android.content.Context
import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentActivateTicketAfterHoursBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class ActivateTicketAfter72HoursFragment : BaseDialogFragment(R.layout.fragment_activate_ticket_after_hours) {
    private val binding: FragmentActivateTicketAfterHoursBinding by FragmentViewBindingDelegate(
        this,
        FragmentActivateTicketAfterHoursBinding::bind,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            alertActionButton.setOnClickListener { onDismissClick(it) }
        }
    }

    /**
     * Dismisses without setting a navigation result, so the caller sees a plain close.
     */
    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * The analytics event is logged on attach, before the view is created, so it is recorded each
     * time the dialog is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        brivivelTagManager.logEvent("mt_72_hours_error_alert")
    }
}
