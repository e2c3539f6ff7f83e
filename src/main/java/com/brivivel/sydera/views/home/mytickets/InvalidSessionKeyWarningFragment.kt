/*
 * Warns about an invalid session key in a dialog and puts the offline timeout text into the
 * message. newInstance stores the timeout through a property delegate, onViewCreated formats it
 * into the string resource, and a close button dismisses the dialog.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.delegate.argumentNullable
import com.brivivel.sydera.views.base.BaseDialogFragment

class InvalidSessionKeyWarningFragment : BaseDialogFragment(
) {

    /**
     * Written only by newInstance and read when the view is created.
     */
    private var offlineTimeout: String? by argumentNullable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invalid_session_key_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string resource takes offlineTimeout as its format argument and uses it exactly as
        // passed.
        val warnText = getString(R.string.invalid_session_key_warning_text, offlineTimeout)

        view.findViewById<View>(R.id.closeButton).setOnClickListener { this.dismissDialog() }
        // The formatted message replaces whatever text the layout had.
        view.findViewById<TextView>(R.id.textView4).text = warnText
    }

    companion object {
        fun newInstance(offlineTimeout: String): InvalidSessionKeyWarningFragment {
            return InvalidSessionKeyWarningFragment().apply {
                this.offlineTimeout = offlineTimeout
            }
        }
    }
}
