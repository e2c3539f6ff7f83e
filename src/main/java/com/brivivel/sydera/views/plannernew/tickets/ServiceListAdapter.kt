/*
 * Shows one row per ServiceData with its number, a from-to line and an agency line. The list and
 * the highlighted flag are fixed when the adapter is built. The flag applies to every row alike:
 * it picks the card and number colours and whether the agency line is visible. Rows are read from
 * the list by position, and getItemCount reports its size.
 */
package com.brivivel.sydera.views.plannernew.tickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketServiceRowBinding

class ServiceListAdapter(
		private val services: List<ServiceData>,
		private val highlighted: Boolean
) : RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceListAdapter.ServiceViewHolder {
		val binding = ViewTicketServiceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ServiceViewHolder(binding)
	}

	override fun getItemCount(): Int = services.size

	/**
	 * Highlighted rows are Brivivel services, shown with the secondary colour and no agency
	 * line.
	 */
	override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) = with(holder) {
		// A null service number shows as an empty label.
		binding.serviceNumber.text = services[position].serviceNumber ?: ""
		binding.txtServiceDetails.text = itemView.context.getString(
				R.string.ticket_service_details,
				services[position].from,
				services[position].to,
		)
		binding.agency.isVisible = !highlighted
		// The agency text is filled even when the flag hides the line.
		binding.agency.text = itemView.context.getString(R.string.ticket_agency, services[position].agency)
		binding.serviceView.setCardBackgroundColor(ContextCompat.getColor(itemView.context, if (highlighted) R.color.secondary_color else R.color.primary_color))
		// Highlighted rows also use a separate colour for the service number; other rows use the
		// label text colour.
		binding.serviceNumber.setTextColor(ContextCompat.getColor(itemView.context, if (highlighted) R.color.service_no_text_bg_highlighted else R.color.text_color_label))
	}

	class ServiceViewHolder(val binding: ViewTicketServiceRowBinding) : RecyclerView.ViewHolder(binding.root)
}
