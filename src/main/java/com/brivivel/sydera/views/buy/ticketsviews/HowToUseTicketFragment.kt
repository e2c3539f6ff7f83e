/*
 * A dialog fragment explaining how to use a ticket. It inflates a fixed layout, wires its cancel
 * button to dismiss the dialog, applies the bottom window inset to the scrolling content and logs
 * an analytics event when it is attached.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivivel.sydera.R
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton

class HowToUseTicketFragment : BaseDialogFragment() {

    companion object {
        var TAG: String = HowToUseTicketFragment::class.java.simpleName

        fun newInstance() = HowToUseTicketFragment()
    }

    var btnCancel: SCButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_how_to_use_ticket, container, false)
        // btnCancel stays null if the layout has no view with this id, and the safe call below
        // then sets no listener.
        btnCancel = view.findViewById(R.id.btnCancel)

        btnCancel?.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nestedScrollView = view.findViewById<View>(R.id.nestedScrollView)
        nestedScrollView.applyWindowInsets(view, windowBottomInset = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because this runs in onAttach, the event is logged on each attach, before any view
        // exists.
        brivivelTagManager.logEvent("mt_how_to_use")
    }
}
