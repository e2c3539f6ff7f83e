/*
 * Binds a fixed list of service rows into a RecyclerView, inflating one row layout per holder and
 * filling it from the matching ServiceData. Each bind also sets the row colours and the agency
 * visibility from the single flag, so a recycled row never keeps the previous row's style.
 */
package com.brivivel.sydera.views.plannernew.tickets.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketServiceRowBinding

/**
 * isBrivivel applies to every row. It picks the row colours and whether agency is visible.
 */
internal class ServiceListAdapter(
   private val services: List<ServiceData>,
   private val isBrivivel: Boolean
) : RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>() {

   internal class ServiceViewHolder(val binding: ViewTicketServiceRowBinding) :
      RecyclerView.ViewHolder(binding.root)

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
      val binding = ViewTicketServiceRowBinding.inflate(
         LayoutInflater.from(parent.context), parent, false
      )
      return ServiceViewHolder(binding = binding)
   }

   /**
    * The count comes from the list given at construction, and the adapter offers no way to change
    * it.
    */
   override fun getItemCount() = services.size

   override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
      val data = services[position]
      with(holder) {
         binding.subtitleText.text = data.serviceNumber.orEmpty()
         // The route is formatted from the from and to names as given, nulls included.
         binding.labelText.text =
            binding.root.context.getString(R.string.ticketServiceRoute, data.from, data.to)
         // Agency text is still set for hidden Brivivel rows, where setBrivivelTicketsInfo leaves
         // agency at its null default; only the visibility keeps it off screen.
         binding.titleText.isVisible = !isBrivivel
         binding.titleText.text = binding.root.context.getString(
            R.string.ticketAgency,
            data.agency
         )

         // Background and number colour are set on every bind, in both branches, so a reused
         // holder always takes the current style.
         val bgColor = ContextCompat.getColor(
            binding.root.context,
            if (isBrivivel) R.color.mBrivivelSeaBlue else R.color.tickets_other_operator
         )
         binding.cardView.setCardBackgroundColor(bgColor)
         binding.subtitleText.setTextColor(
            ContextCompat.getColor(
               binding.root.context,
               if (isBrivivel) R.color.tickets_brivivel_service_text_default
               else R.color.tickets_other_operator_text
            )
         )
      }
   }
}
