/*
 * Shows a list of strings in a RecyclerView and passes the tapped string to the click listener.
 */
package com.brivivel.sydera.views.contactless.journeys.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ItemValuePickerBinding
import com.brivivel.sydera.views.common.component.SCTextView

class PickerAdapter(
    private val items: List<String>,
    private val itemClickListener: (item: String) -> Unit
): RecyclerView.Adapter<PickerAdapter.PickerViewHolder>() {

    class PickerViewHolder(binding: ItemValuePickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvFilterLabel: SCTextView = binding.valueText
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val binding = ItemValuePickerBinding.inflate(LayoutInflater.from(parent.context))
        val holder = PickerViewHolder(binding)
        // The listener is attached once per holder and looks up the item at tap time, so a
        // recycled holder reports the item it currently shows.
        binding.root.setOnClickListener { onItemClick(holder) }
        return holder
    }

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun onItemClick(holder: PickerViewHolder) {
        val pos = holder.bindingAdapterPosition
        // NO_POSITION means the holder is not bound to an adapter item at that moment, so the tap
        // is ignored.
        if (pos != RecyclerView.NO_POSITION) {
            val item = items[pos]
            itemClickListener.invoke(item)
        }
    }

    private fun bindItem(holder: PickerViewHolder, position: Int) {
        val text = items[position]
        holder.tvFilterLabel.text = text
    }

}
