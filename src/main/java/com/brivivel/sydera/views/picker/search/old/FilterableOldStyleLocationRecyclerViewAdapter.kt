/*
 * Narrows the shown rows to those whose name contains the typed text, ignoring case.
 * setBackingList resets the visible list to the full list. The Filter builds a subset in
 * performFiltering and tells the no-results listener whether it is empty. publishResults then
 * swaps in the subset and refreshes the view. getItem and getItemCount read only currentList, so
 * the base class's list serves only as the source for filtering.
 */
package com.brivivel.sydera.views.picker.search.old

import android.widget.Filter
import android.widget.Filterable

import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.BaseRecyclerViewAdapter

import java.util.Locale

class FilterableOldStyleLocationRecyclerViewAdapter : OldStyleLocationRecyclerViewAdapter(), Filterable {

    /**
     * Stays null until setBackingList or a published filter result sets it; until then
     * getItemCount returns 0.
     */
    private var currentList: List<SearchRowDescriptor>? = null
    private var noResultsListener: BaseRecyclerViewAdapter.NoResultsListener? = null

    override fun getItem(position: Int): SearchRowDescriptor? {
        return currentList?.get(position)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val s = constraint.toString()
                // An empty query restores the whole backing list instead of matching every name
                // against "".
                val filtered = if (s.isEmpty()) {
                    getBackingList()
                } else {
                    val list = mutableListOf<SearchRowDescriptor>()
                    getBackingList().forEach {
                        // Rows whose name is null are skipped and never match. Both sides are
                        // lowercased with the default locale, so "par" keeps "Paris".
                        val name = it.name?.lowercase(Locale.getDefault()) ?: return@forEach
                        if (name.contains(s.lowercase(Locale.getDefault()))) {
                            list += it
                        }
                    }
                    list
                }
                // Receives true whenever the result is empty, which also covers an empty query
                // over an empty backing list.
                noResultsListener?.onNoResults(filtered.isEmpty())
                return Filter.FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                if (results != null) {
                    @Suppress("UNCHECKED_CAST")
                    currentList = results.values as List<SearchRowDescriptor>
                    this@FilterableOldStyleLocationRecyclerViewAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return currentList?.size ?: 0
    }

    override fun setBackingList(backingList: List<SearchRowDescriptor>) {
        super.setBackingList(backingList)
        currentList = backingList
    }

    fun setNoResultsListener(noResultsListener: BaseRecyclerViewAdapter.NoResultsListener) {
        this.noResultsListener = noResultsListener
    }

}
