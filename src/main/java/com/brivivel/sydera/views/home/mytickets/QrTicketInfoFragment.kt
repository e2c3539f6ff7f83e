/*
 * Shows a QR ticket information dialog. Its primary button closes it, and its terms button opens
 * QrTermsAndConditionsFragment on top of it. The terms dialog goes through childFragmentManager,
 * so it is owned by this fragment rather than by the activity.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton

class QrTicketInfoFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_qr_ticket_info, container, false)
        root.findViewById<View>(R.id.primaryButton).setOnClickListener { dismiss() }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<SCButton>(R.id.viewTermsAndConditionsButton).setOnClickListener {
            QrTermsAndConditionsFragment.newInstance().show(childFragmentManager, "QrTermsAndConditionsFragment")
        }
    }

    companion object {
        /**
         * This is a getter, so each read creates a new fragment rather than returning a shared
         * one.
         */
        val instance: QrTicketInfoFragment
            get() = QrTicketInfoFragment()
    }
}
