/*
 * Shows an informational dialog built from its own layout, whose only wired control is a button
 * that closes it. The layout is inflated in onCreateView without being attached to the container.
 * The button found there is kept in okTextView, and if that lookup yields null the safe call
 * installs no click handler at all.
 */
package com.brivivel.sydera.views.buy.infoscreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton

class TicketNoLongerExistsFragment : BaseDialogFragment() {

    var okTextView: SCButton? = null

    companion object {
        var TAG = "TicketNoLongerExistsFragment"
        fun newInstance(): TicketNoLongerExistsFragment {
            return TicketNoLongerExistsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val contentView = inflater.inflate(R.layout.fragment_ticket_no_longer_exist, container, false)

        okTextView = contentView.findViewById(R.id.okTextView)

        okTextView?.setOnClickListener {
            dismissDialog()
        }

        return contentView
    }
}
