/*
 * Shows universities as a list of name rows and reports which one was tapped through the
 * onItemClick callback. The owner replaces the whole list through items.
 */
package com.brivivel.sydera.views.account.educationalestablishment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.databinding.ItemEducationalEstablishmentSearchBinding
import com.brivivel.sydera.model.tickets.university.University

class UniversitySearchAdapter(
    private val onItemClick: (University) -> Unit
) : RecyclerView.Adapter<UniversitySearchAdapter.SearchViewHolder>() {

    var items = listOf<University>()
        set(value) {
            // Any new list redraws every row, since no difference between the old and new lists is
            // computed.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = ItemEducationalEstablishmentSearchBinding.inflate(LayoutInflater.from(parent.context))
        return SearchViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // The position is read when the tap happens, not when the holder was created;
                // getOrNull drops taps whose position is missing or no longer in the list.
                items.getOrNull(bindingAdapterPosition)?.let { onItemClick.invoke(it) }
            }
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bindName(items[position].name)
    }

    override fun getItemCount() = items.size

    inner class SearchViewHolder(val binding: ItemEducationalEstablishmentSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindName(name: String) {
            binding.universityName.text = name
        }
    }
}
