/*
 * Shows recent tickets as cards in a ListAdapter, which diffs submitted lists with
 * RecentTicketDiffCallback. Each holder gets both callbacks when it is created. Tapping a card
 * passes its ticket to the buy-again callback, and tapping the first icon passes it to the
 * ticket-information callback.
 */
package com.brivivel.sydera.views.planner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.RecentTicketModel
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.RecentTicketCardBinding

class RecentTicketsAdapter(
	private val onBuyAgainClickListener: (Ticket) -> Unit,
	private val onTicketInformationClickListener: (Ticket) -> Unit
) : ListAdapter<RecentTicketModel, RecentTicketsAdapter.RecentTicketViewHolder>(RecentTicketDiffCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentTicketViewHolder {
		val view = RecentTicketCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return RecentTicketViewHolder(view, onBuyAgainClickListener, onTicketInformationClickListener)
	}

	override fun onBindViewHolder(holder: RecentTicketViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	class RecentTicketViewHolder(
		private val binding: RecentTicketCardBinding,
		private val onBuyAgainClick: (Ticket) -> Unit,
		private val onTicketInformationClick: (Ticket) -> Unit
	) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * Every text is set or cleared on each bind because holders are reused for other tickets
		 * and would otherwise keep the previous ticket's values.
		 */
		fun bind(model: RecentTicketModel) {
			binding.root.setOnClickListener { onBuyAgainClick(model.ticket) }
			binding.dateText.text = model.ticket.ticketName
			binding.dateText.contentDescription = model.ticket.ticketName
			binding.titleText.text = model.ticketPrice
			binding.titleText.contentDescription = model.ticketPrice
			// The subtitle shows the passenger class, and is cleared when the ticket has none.
			if (model.ticket.ticketPassengerClass != null) {
				binding.subtitleText.text = binding.root.context.getString(
					R.string.recent_tickets_ticket_type,
					model.ticket.ticketPassengerClass?.toString(binding.root.context)
				)
			} else {
				binding.subtitleText.text = ""
			}

			// The status shows the duration category when it is known; an unknown category falls
			// back to the student label for student tickets, and is blank otherwise. E.g. UNKNOWN
			// plus a student ticket gives STUDENT's value.
			if (model.ticket.durationCategory != DurationCategoryCode.UNKNOWN) {
				binding.statusText.text = model.ticket.durationCategory.value
			} else if (model.ticket.isStudentTicket) {
				binding.statusText.text = DurationCategoryCode.STUDENT.value
			} else {
				binding.statusText.text = ""
			}

			binding.firstIcon.setOnClickListener { onTicketInformationClick(model.ticket) }
		}
	}
}
