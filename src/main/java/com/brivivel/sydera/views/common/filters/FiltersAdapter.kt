/*
 * ListAdapter that diffs FilterItems with FilterDiffCallback, binds each item's label and
 * selection into a FilterItemView, and gives the chips start, middle or end backgrounds according
 * to their position. Clicks report the item at the holder's current position through the
 * constructor lambda.
 */
package com.brivivel.sydera.views.common.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FilterItemBinding

class FiltersAdapter(private val itemClickListener: (item: FilterItem) -> Unit) :
    ListAdapter<FilterItem, FiltersAdapter.FilterViewHolder>(FilterDiffCallback()) {

    class FilterViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(filterItem: FilterItem) {
            with(binding.filterItem) {
                label = filterItem.label
                isSelected = filterItem.isSelected
            }
        }
    }

    private fun bindItem(holder: FilterViewHolder, position: Int) {
        holder.bind(getItem(position))

        // Position 0 is checked first, so a single item gets the start background. With three
        // items the order is start, middle, end.
        val backgroundResId = when (position) {
            0 -> {
                R.drawable.selectable_filter_start
            }
            itemCount - 1 -> {
                R.drawable.selectable_filter_end
            }
            else -> {
                R.drawable.selectable_filter
            }
        }


        holder.binding.filterItem.setBackgroundResource(backgroundResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val filterItemBinding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val filterViewHolder = FilterViewHolder(filterItemBinding)

        // The listener is set once per holder and looks up the item at click time. NO_POSITION,
        // which occurs while the holder is being removed or rebound, is ignored.
        filterViewHolder.binding.filterItem.setOnClickListener {
            if (filterViewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener(getItem(filterViewHolder.bindingAdapterPosition))
            }
        }

        return filterViewHolder
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
