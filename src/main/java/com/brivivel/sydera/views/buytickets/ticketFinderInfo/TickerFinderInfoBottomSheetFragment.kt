/*
 * Shows ticket finder information in a bottom sheet built from a fixed layout, with view binding
 * provided by a delegate. In onCreate the fragment injects its members before the base class runs.
 * Once the view exists, the close button, the header icon and the header text each dismiss the
 * sheet.
 */
package com.brivivel.sydera.views.buytickets.ticketFinderInfo

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentTicketFinderInformationBottomSheetBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.SCActivity

class TickerFinderInfoBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_ticket_finder_information_bottom_sheet) {

    private val binding: FragmentTicketFinderInformationBottomSheetBinding by FragmentViewBindingDelegate(this, FragmentTicketFinderInformationBottomSheetBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.headerIcon.setOnClickListener { dismiss() }
        binding.headerText.setOnClickListener { dismiss() }
    }

    /**
     * Both casts assume an SCActivity host inside an SCApplication; any other host throws
     * ClassCastException, and requireActivity throws if the fragment is detached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as SCApplication)
            .createFragmentComponents((requireActivity() as SCActivity).getActivityComponent(), this)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object

}
