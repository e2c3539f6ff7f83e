/*
 * Fills a ticket card for one journey in one of two ways. setBrivivelTicketsInfo shows a given
 * ticket group with its services, lowest price and validity. setOtherTicketsInfo recolours the
 * card and lists the itinerary's remaining transit legs. Both turn services or legs into
 * ServiceData rows, give them to a ServiceListAdapter, and use hasSingleService to choose between
 * one service number and the several-services header.
 */
package com.brivivel.sydera.views.plannernew.tickets

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewJourneyTicketBinding
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.utils.gone

class JourneyTicketView(context: Context): MaterialCardView(context) {
	private val binding = ViewJourneyTicketBinding.inflate(LayoutInflater.from(context), this, true)

	fun setBrivivelTicketsInfo(ticketGroup: Pair<List<Service>, TicketGroup>, itinerary: Itinerary) = with(binding) {
		val services = ticketGroup.first.map {
			// Finds the first leg whose brivivelService equals this service; with no match or null
			// legs, the from and to names become empty strings.
			val leg = itinerary.legs?.firstOrNull { leg ->  leg.brivivelService == it }
			ServiceData(it?.serviceNumber.orEmpty(), leg?.from?.name.orEmpty(), leg?.to?.name.orEmpty())
		}

		// With no services, the list keeps whatever adapter it already had.
		if (services.isNotEmpty()) {
			serviceList.adapter = ServiceListAdapter(services, true)
		}

		// Numbers were made non-null above, so an empty number counts as its own value: numbers
		// "12" and "" give two values and the several-services text.
		serviceNumber.text = if (services.hasSingleService()) services.firstOrNull()?.serviceNumber.orEmpty() else context.getString(R.string.leg_several_services)

		with(ticketGroup.second) {
			binding.ticketName.text = this.ticketName.orEmpty()
			// The price shown is the group's lowest total price, or 0 when it has no sales
			// channels.
			ticketsPrice.text = context.getString(R.string.from_price_ticket, getLowestPrice(this))
			ticketValidity.text = ticketValidityDescription.orEmpty()
		}

		serviceWarningText.text = context.getString(R.string.ticket_brivivel)
	}

	fun setOtherTicketsInfo(itinerary: Itinerary) = with(binding) {
		// One primary colour fills the main card, the bottom card's stroke and the middle view.
		ContextCompat.getColor(context, R.color.primary_color).also {
			journeyTicketMainCard.setCardBackgroundColor(it)
			journeyTicketBottomCard.strokeColor = it
			journeyTicketMiddleView.setBackgroundColor(it)
			serviceNumber.setTextColor(ContextCompat.getColor(context, R.color.text_color_label))
		}

		// Keeps only non-walking legs that are not Brivivel legs. Null legs give a null list, so
		// the header shows the several-services text.
		val services = itinerary.legs?.filter {
			it.mode != Mode.WALK && !it.isBrivivelLeg
		}?.map {
			ServiceData(it.serviceNumber, it.from?.name, it.to?.name, it.agency?.name)
		}
		if (!services.isNullOrEmpty()) {
			serviceList.adapter = ServiceListAdapter(services, false)
		}
		serviceNumber.text = if (services?.hasSingleService() == true) services.firstOrNull()?.serviceNumber.orEmpty() else context.getString(R.string.leg_several_services)
		ticketName.text = context.getString(R.string.other_tickets)
		ticketsPrice.gone()
		ticketValidity.text = context.getString(R.string.ticket_other_services)
		serviceWarningText.text = context.getString(R.string.ticket_other)
	}

	/**
	 * Takes the smallest totalPrice across the group's sales-channel groups; a null list at either
	 * level, or an empty list, gives 0f.
	 */
	private fun getLowestPrice(group: TicketGroup): Float {
		return group.fulfilmentSalesChannelsGroupsList?.fulfilmentSalesChannelsGroupsList?.minOfOrNull { it.totalPrice } ?: 0f
	}

	/**
	 * Counts distinct non-null service numbers: ["12", "12", null] gives one and passes, ["12",
	 * "40"] gives two and fails, and an empty list gives zero and passes, so the header is left
	 * empty.
	 */
	private fun List<ServiceData>.hasSingleService() = this.mapNotNull { it.serviceNumber }.toSet().size <= 1
}
