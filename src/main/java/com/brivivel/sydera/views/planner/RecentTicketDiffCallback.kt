package com.brivivel.sydera.views.planner

import androidx.recyclerview.widget.DiffUtil
import com.brivivel.core.model.tickets.RecentTicketModel

/**
 * Recent tickets are identified by their order item, and a card is redrawn when any field of the
 * model changed.
 */
class RecentTicketDiffCallback : DiffUtil.ItemCallback<RecentTicketModel>() {
    override fun areItemsTheSame(oldItem: RecentTicketModel, newItem: RecentTicketModel): Boolean {
        return oldItem.orderItemUuid == newItem.orderItemUuid
    }

    override fun areContentsTheSame(oldItem: RecentTicketModel, newItem: RecentTicketModel): Boolean {
        return oldItem == newItem
    }
}
