/*
 * Shows a fixed list of ServiceData entries as RecyclerView rows. onCreateViewHolder inflates one
 * ticket-service row binding for each holder, and onBindViewHolder fills that row from the list
 * entry at the given position. The list is taken at construction, and the row count always equals
 * its size.
 */
package com.brivivel.sydera.views.plannernew.tickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ViewTicketServiceRowBinding

class OtherOperatorTicketsListAdapter(private val services: List<ServiceData>) :
    RecyclerView.Adapter<OtherOperatorTicketsListAdapter.ServiceViewHolder>()  {

    class ServiceViewHolder(val binding: ViewTicketServiceRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = ViewTicketServiceRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ServiceViewHolder(binding)
    }

    /**
     * A null service number shows as an empty subtitle. Null from and to values are passed to the
     * text fields as they are.
     */
    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val service = services[position]
        holder.binding.apply {
            subtitleText.text = service.serviceNumber ?: ""
            labelText.text = service.from
            titleText.text = service.to
        }
    }

    override fun getItemCount() = services.size
}
