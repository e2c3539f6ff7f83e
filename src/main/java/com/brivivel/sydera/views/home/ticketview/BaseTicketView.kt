/*
 * Base ViewHolder for ticket cards; bind does nothing by default, and each card type overrides it.
 */
package com.brivivel.sydera.views.home.ticketview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseTicketView(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(
        position: Int,
        dataHolder: TicketsAdapter.DataHolder,
        groupListener: TicketGroupClickListener?,
        ticketListener: TicketOnClickListener?,
    ) {
    }
}
