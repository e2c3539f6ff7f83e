/*
 * Shows a one-button dialog about a refunded order from the fragment_order_refunded layout, which
 * closes through the base class's dismissDialog.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton

class OrderRefundedAlertFragment : BaseDialogFragment() {

    private var closeButton: SCButton? = null

    override fun onCreate(savedInstances: Bundle?) {
        super.onCreate(savedInstances)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_order_refunded, container, false)
        // The button is kept as a nullable field, so if the layout lacks this id the safe call
        // below sets no click handler.
        closeButton = root.findViewById(R.id.closeButton)

        closeButton?.setOnClickListener { dismissDialog() }

        return root
    }

    companion object {
        var TAG: String = "OrderRefundedAlertFragment"
        /**
         * Sets no arguments, so every instance shows the same fixed content.
         */
        fun newInstance(): OrderRefundedAlertFragment {
            return OrderRefundedAlertFragment()
        }
    }
}
