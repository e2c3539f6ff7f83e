/*
 * Shows a fixed terms-and-conditions dialog from fragment_qr_terms, which closes when its close
 * button is tapped.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton

class QrTermsAndConditionsFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_qr_terms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a non-null type, a missing closeButton in the layout throws here instead of being
        // skipped.
        view.findViewById<SCButton>(R.id.closeButton).setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Takes no arguments, so there is nothing to restore.
         */
        fun newInstance() : QrTermsAndConditionsFragment {
            return QrTermsAndConditionsFragment()
        }
    }
}
