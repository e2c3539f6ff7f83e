/*
 * Holds the item list behind RecyclerView adapters. getItem and getItemCount read it, and
 * setBackingList replaces it with a copy and redraws every row. It also declares a callback for
 * empty results and a helper that builds a vertical divider decoration from the app's divider
 * drawable.
 */
package com.brivivel.sydera.views.picker.search.adapter

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import androidx.core.content.ContextCompat

abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var backingList: MutableList<T> = mutableListOf()

    /**
     * Returns the live list, not a copy, so edits made through it change what the adapter shows
     * but send no notification.
     */
    fun getBackingList(): MutableList<T> {
        return backingList
    }

    open fun setBackingList(backingList: List<T>) {
        this.backingList = backingList.toMutableList()
        notifyDataSetChanged()
    }

    open fun getItem(position: Int): T? {
        return backingList[position]
    }

    override fun getItemCount(): Int {
        return backingList.size
    }

    fun interface NoResultsListener {
        fun onNoResults(noResults: Boolean)
    }

    companion object {

        fun createDivider(context: Context): DividerItemDecoration {
            val itemDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider)
            if (dividerDrawable != null) {
                itemDivider.setDrawable(dividerDrawable)
            }
            return itemDivider
        }
    }

}
