/*
 * Narrows location rows to those whose name contains a typed string, ignoring case. setBackingList
 * fills both the full list and filteredList. The filter from getFilter builds a matching list off
 * the main thread and reports to the no-results listener. publishResults then swaps that list into
 * filteredList, which getItem and getItemCount read in place of the full list.
 */
package com.brivivel.sydera.views.picker.search.adapter

import android.widget.Filter
import android.widget.Filterable
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import java.util.Locale

class FilterableLocationRecyclerViewAdapter : LocationRecyclerViewAdapter(), Filterable {

    /**
     * Null until the first setBackingList, and while it is null getItemCount reports zero.
     */
    private var filteredList: List<SearchRowDescriptor>? = null

    private var noResultsListener: NoResultsListener? = null

    fun setNoResultsListener(noResultsListener: NoResultsListener) {
        this.noResultsListener = noResultsListener
    }

    override fun setBackingList(backingList: List<SearchRowDescriptor>) {
        super.setBackingList(backingList)
        this.filteredList = backingList
    }

    override fun getItem(position: Int): SearchRowDescriptor? {
        return filteredList?.get(position)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var charString = constraint.toString()
                // Built here on the filter's worker thread; the shared list is only replaced in
                // publishResults on the main thread.
                val newList = if (charString.isEmpty()) {
                    // An empty query shows the full list, and it is the same list object the base
                    // adapter holds.
                    getBackingList()
                } else {
                    val tmpList = mutableListOf<SearchRowDescriptor>()
                    getBackingList().forEach { item ->
                        charString = charString.lowercase(Locale.getDefault())
                        val compareTo = item?.name?.lowercase(Locale.getDefault())

                        // Rows with a null name never match. For example, the query "Par" matches
                        // a row named "Paris" because both sides are lowercased first.
                        if (compareTo?.contains(charString) == true) {
                            tmpList.add(item)
                        }
                    }

                    tmpList
                }
                // Reports true whenever nothing is shown, and that includes an empty full list.
                noResultsListener?.onNoResults(newList?.size == 0)

                return FilterResults().apply { values = newList }
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                results?.let {
                    filteredList = results.values as List<SearchRowDescriptor>
                    notifyDataSetChanged()
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return filteredList?.size ?: 0
    }
}
