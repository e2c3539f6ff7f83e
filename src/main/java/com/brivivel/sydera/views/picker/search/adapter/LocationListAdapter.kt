/*
 * Extends the location adapter so that rows accumulate instead of being replaced. setBackingList
 * appends, setBackingListInBegan prepends and clearBackingList empties the list, and each of these
 * redraws all rows. The removal helpers change the live list from getBackingList in place. They
 * collect the matching rows first, so the list is not altered while it is being iterated.
 */
package com.brivivel.sydera.views.picker.search.adapter

import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.old.OldStyleLocationRecyclerViewAdapter

class LocationListAdapter : OldStyleLocationRecyclerViewAdapter() {

    /**
     * Adds to the rows already present rather than replacing them, so call clearBackingList first
     * to get a fresh set.
     */
    override fun setBackingList(backingList: List<SearchRowDescriptor>) {
        getBackingList().addAll(backingList)
        notifyDataSetChanged()
    }

    fun setBackingListInBegan(backingList: List<SearchRowDescriptor>) {
        getBackingList().addAll(0, backingList)
        notifyDataSetChanged()
    }

    fun clearBackingList() {
        getBackingList().clear()
        notifyDataSetChanged()
    }

    /**
     * Removes history rows from backing list.
     */
    fun removeHistoryRows() {
        val itemsToRemove = mutableListOf<SearchRowDescriptor>()

        getBackingList().forEach {
            if (it.isHistory) {
                itemsToRemove.add(it)
            }
        }
        getBackingList().removeAll(itemsToRemove)
    }

    /**
     * Removes rows that have a service when [withService] is true,
     * otherwise removes rows without a service.
     */
    fun removeRowsByService(withService: Boolean) {
        val itemsToRemove = mutableListOf<SearchRowDescriptor>()
        getBackingList().forEach {
            if (withService) {
                if (it.service != null) {
                    itemsToRemove.add(it)
                }
            } else {
                if (it.service == null) {
                    itemsToRemove.add(it)
                }
            }
        }
        getBackingList().removeAll(itemsToRemove)
    }

    // true when there is no non-history cell row
    fun isEmpty(): Boolean {
        getBackingList().forEach {
            // Header rows and history rows are both ignored, so a list that holds only headers and
            // history rows counts as empty.
            if (!it.isHistory && it.type == SearchRowDescriptor.LocationPickerRowDescriptorType.CELL) {
                return false
            }
        }
        return true
    }

}
