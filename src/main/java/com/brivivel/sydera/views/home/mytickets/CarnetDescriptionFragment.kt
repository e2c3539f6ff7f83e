/*
 * Shows a description dialog from its own layout and closes itself when its text view is tapped.
 * The companion object gives a factory and a tag string for callers to use.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCTextView

/**
 * Instances are meant to come from newInstance; the public constructor lets the system recreate the dialog.
 */
class CarnetDescriptionFragment : BaseDialogFragment() {

    companion object {

        fun newInstance(): CarnetDescriptionFragment {
            return CarnetDescriptionFragment()
        }

        /**
         * This is a mutable var, so any code can reassign the tag that callers read.
         */
        var TAG: String = "CarnetDescriptionFragment"
    }

    private var textView: SCTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        // Passes false so the view is not attached to container here, and the dialog attaches it.
        val view = inflater.inflate(R.layout.fragment_carnet_description, container, false)

        textView = view.findViewById(R.id.textView3)
        // Tapping the text is the only dismiss path this class sets up.
        textView?.setOnClickListener { dismissDialog() }

        return view
    }
}
