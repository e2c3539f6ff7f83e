package com.brivivel.sydera.views.common.filters

import androidx.recyclerview.widget.DiffUtil

class FilterDiffCallback : DiffUtil.ItemCallback<FilterItem>() {

    /**
     * Relies on the equals of FilterItem; a label or selection change makes DiffUtil rebind the
     * row.
     */
    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Items are matched by duration category, which identifies the filter.
     */
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return oldItem.durationCategory == newItem.durationCategory
    }
}
