/*
 * Shows FAQs in a RecyclerView, diffing each new list with FaqDiffCallback. Taps are reported as
 * item positions to the callback given in the constructor.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ItemFaqBinding
import com.brivivel.sydera.model.secureapi.Faqs

class FaqSecondListLevelAdapter(
    private val onFaqItemClickListener: (position: Int) -> Unit
) : ListAdapter<Faqs, FaqSecondListLevelAdapter.FaqsViewHolder>(FaqDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqsViewHolder {
        val binding = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqsViewHolder(binding).apply {
            // The listener is set once per holder and reads bindingAdapterPosition at tap time, so
            // it reports the current position even after the list changes.
            binding.itemView.setOnClickListener {
                onFaqItemClickListener.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: FaqsViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    @Suppress("CanBePrimaryConstructorProperty")
    class FaqsViewHolder(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(faqs: Faqs) {
            // Hands the whole FAQ to the layout's itemView view to render.
            binding.itemView.setData(faqs)
        }
    }
}
