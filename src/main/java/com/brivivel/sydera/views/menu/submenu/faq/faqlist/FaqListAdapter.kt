/*
 * ListAdapter that shows FaqResponseObj rows, works out updates with FaqDiffCallback and passes
 * each tapped item to the lambda given in its constructor.
 */
package com.brivivel.sydera.views.menu.submenu.faq.faqlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ItemFaqBinding
import com.brivivel.sydera.model.secureapi.FaqResponse.FaqResponseObj

class FaqListAdapter(
    private val onFaqItemClickListener: (faqResponseObj: FaqResponseObj) -> Unit
) : ListAdapter<FaqResponseObj, FaqListAdapter.FaqViewHolder>(FaqDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding =
            ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FaqViewHolder(binding).apply {
            // The listener is set once per holder, and the position is read at click time, so it
            // stays correct after rows move.
            binding.itemView.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to an adapter item, for example
                // after removal, and getItem would fail on it.
                if (position != RecyclerView.NO_POSITION) {
                    val nextMenu = getItem(position)
                    onFaqItemClickListener(nextMenu)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val faq = getItem(position)
        holder.bind(faq)
    }


    class FaqViewHolder(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(faq: FaqResponseObj) {
            binding.itemView.setData(faq)
        }
    }
}
