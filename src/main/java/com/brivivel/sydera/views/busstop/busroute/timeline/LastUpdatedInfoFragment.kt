/*
 * Shows a dialog about how fresh the bus data is. The outside code builds it with newInstance,
 * passing the status model and the time since the last update. Once the view exists, it logs an
 * opening event carrying both values.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentLastUpdatedInfoBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.home.LastUpdatedStatusModel
import androidx.core.os.bundleOf

class LastUpdatedInfoFragment : BaseDialogFragment(R.layout.fragment_last_updated_info) {

    companion object {
        /**
         * The values are kept in fields and read only in onViewCreated to fill the logged event.
         */
        fun newInstance(model: LastUpdatedStatusModel?,
                        timeSinceUpdate: Long) = LastUpdatedInfoFragment().apply {
            this.statusModel = model
            this.timeSinceUpdate = timeSinceUpdate
        }
    }

    private var statusModel: LastUpdatedStatusModel? = null
    private var timeSinceUpdate: Long? = null

    private val viewBinding by FragmentViewBindingDelegate(this, FragmentLastUpdatedInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog; the refresh button dismisses it.
        isCancelable = false
        refreshButton.setOnClickListener {
            dismiss()
        }
        brivivelTagManager.logEvent(
            "bus_freshness_info_modal_opened",
            bundleOf(
                Pair("freshness_level", statusModel?.eventName),
                Pair("time_since_last_update", timeSinceUpdate)
            )
        )
    }
}
