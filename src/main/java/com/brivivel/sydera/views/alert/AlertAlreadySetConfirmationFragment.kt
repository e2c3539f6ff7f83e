/*
 * Shows a dialog telling the user an alert is already set, with one OK button that closes it.
 */
package com.brivivel.sydera.views.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton

class AlertAlreadySetConfirmationFragment : BaseDialogFragment() {

    var btnOK: SCButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without attaching to the container, because the dialog attaches
        // the returned view itself.
        val view = inflater.inflate(R.layout.fragment_alert_already_set, container, false)

        btnOK = view.findViewById(R.id.btnOK)
        // The button is kept in a field so it can be reached after creation; its click only
        // dismisses the dialog.
        btnOK?.setOnClickListener { handleOkClick(it) }

        return view
    }

    /**
     * dismiss is the base class's own handler; nothing else happens on OK.
     */
    private fun handleOkClick(view: View) {
        dismiss()
    }
}
