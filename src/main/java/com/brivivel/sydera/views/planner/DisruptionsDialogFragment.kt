/*
 * Shows a dialog listing the disruptions passed in through navigation arguments. When the view is
 * created, the parcelled arguments are unwrapped into Situation objects and loaded into an inner
 * list adapter. Each row shows a title and an HTML description with tappable links, and the button
 * dismisses the dialog.
 */
package com.brivivel.sydera.views.planner

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.AlertDisruptionsInfoBinding
import com.brivivel.sydera.model.itinerary.Situation
import com.brivivel.sydera.utils.BackingListAdapter
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCTextView
import org.parceler.Parcels

/**
 * Dialog that displays disruptions.
 */
internal class DisruptionsDialogFragment : BaseDialogFragment(R.layout.alert_disruptions_info) {

    private val binding by FragmentViewBindingDelegate(this, AlertDisruptionsInfoBinding::bind)
    private val safeArgs by navArgs<DisruptionsDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            val disruptionsAdapter = DisruptionsAdapter().apply {
                // Each argument is unwrapped from its Parcel wrapper and cast to Situation; an
                // element of another type would throw ClassCastException here.
                val disruptions = safeArgs.disruptions.map { Parcels.unwrap<Any>(it) as Situation }
                setBackingList(ArrayList(disruptions))
            }

            button.setOnClickListener { onCloseClick() }
            listView.adapter = disruptionsAdapter

            // Sending a focus event to the error text makes accessibility services announce it
            // when the dialog opens.
            errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private inner class DisruptionsAdapter : BackingListAdapter<Situation>() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused as is; otherwise a fresh cell is inflated with no parent.
            val resultView = convertView ?: LayoutInflater.from(requireContext())
                    .inflate(R.layout.cell_disruptions_alert, null)

            // Safe casts leave these null if the cell lacks the ids, in which case the matching
            // text is simply not set.
            val tvTitle = resultView.findViewById<View>(R.id.tvTitle) as SCTextView?
            val tvDescription = resultView.findViewById<View>(R.id.tvDescription) as SCTextView?
            val disruption = getItem(position) as Situation

            tvTitle?.text = disruption.title
            tvDescription?.text = Html.fromHtml(disruption.description)
            // Without this movement method, the links produced by fromHtml would show but would
            // not respond to taps.
            tvDescription?.movementMethod = LinkMovementMethod.getInstance()

            return resultView
        }
    }
}
