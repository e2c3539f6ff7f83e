/*
 * Binds a collapsible group header. The title string is followed by a plural ticket count, and the
 * arrow rotation, bottom divider and accessibility description follow the holder's isExpanded
 * flag. A click flips that flag and reports the bound position to the group listener, which reacts
 * to the change.
 */
package com.brivivel.sydera.views.home.ticketview

import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ListViewMyTicketsHeaderBinding
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible

class TicketGroupView(private val binding: ListViewMyTicketsHeaderBinding) : BaseTicketView(binding) {

    private fun onHeaderClicked(dataHolder: TicketsAdapter.DataHolder, listener: TicketGroupClickListener?, position: Int, view: View) {
        // The expanded flag is flipped before the listener runs, so onGroupClick sees the new
        // state.
        dataHolder.isExpanded = !dataHolder.isExpanded
        listener?.onGroupClick(position)
    }

    override fun bind(position: Int, dataHolder: TicketsAdapter.DataHolder, groupListener: TicketGroupClickListener?, clickListener: TicketOnClickListener?) {
        binding.apply {
            val resources = itemView.context.resources
            // A null ticket list counts as zero, so no count is appended and only the title, or an
            // empty string, is shown.
            val ticketsCount = dataHolder.ticketsList?.size ?: 0
            var headerText = dataHolder.titleResId?.let { resources.getString(it) }
                    ?: ""
            if (ticketsCount > 0) {
                // The count both selects the plural form and fills its placeholder, so 1 and 3 may
                // use different wording; it is joined to the title with one space.
                val ticketsCountText = resources.getQuantityString(R.plurals.tickets_count, ticketsCount, ticketsCount)
                headerText = "$headerText $ticketsCountText"
            }

            headerTextView.text = headerText
            // The position is captured at bind time and passed back unchanged on click.
            headerContainer.setOnClickListener { onHeaderClicked(dataHolder, groupListener, position, it) }

            // Set arrow direction and continuation or end of the list (bottom line)
            if (dataHolder.isExpanded) {
                // A 180-degree turn flips the arrow while expanded; the divider marks the list's
                // end only when collapsed.
                arrowImageView.rotation = 180f
                headerDivider.gone()
            } else {
                arrowImageView.rotation = 0f
                headerDivider.visible()
            }
            // Screen readers hear the same header text followed by the expanded or collapsed
            // status string.
            headerContainer.contentDescription = "$headerText ${if (dataHolder.isExpanded) resources.getString(R.string.accessibility_status_expanded) else resources.getString(R.string.accessibility_status_collapsed)}"
        }
    }
}
