/*
 * Information dialog with one button that dismisses it. It takes no arguments and returns no
 * navigation result.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen

import android.content.Context
import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentActivationInfoOverlayBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class ActivationInfoOverlayFragment : BaseDialogFragment(R.layout.fragment_activation_info_overlay) {
    private val binding: FragmentActivationInfoOverlayBinding by FragmentViewBindingDelegate(
        this,
        FragmentActivationInfoOverlayBinding::bind,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set after super.onViewCreated, once the binding's views exist.
        with(binding) {
            alertActionButton.setOnClickListener { onDismissClick(it) }
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Logged from onAttach rather than when the view is created, so the event is recorded once per
     * attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        brivivelTagManager.logEvent("mt_72_hours_popover")
    }
}
