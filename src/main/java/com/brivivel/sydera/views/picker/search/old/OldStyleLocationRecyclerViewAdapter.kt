/*
 * Shows SearchRowDescriptor rows as either header or cell views, chosen by each descriptor's type.
 * The view type drives both which layout and holder onCreateViewHolder builds and which bind call
 * onBindViewHolder makes. Cells receive the click listener at bind time, while headers take their
 * callback from their descriptor.
 */
package com.brivivel.sydera.views.picker.search.old

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.picker.search.adapter.BaseRecyclerViewAdapter

open class OldStyleLocationRecyclerViewAdapter : BaseRecyclerViewAdapter<SearchRowDescriptor> {

    private var clickListener: OnClickItemListener<SearchRowDescriptor>? = null

    constructor() : super()

    constructor(backingList: List<SearchRowDescriptor>, listener: OnClickItemListener<SearchRowDescriptor>?) :
            super() {
        // The backing list is set before the listener is stored.
        setBackingList(backingList)
        clickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        val descriptor = getItem(position)
        // A null descriptor counts as a cell, because only an explicit HEADER type gives
        // VIEWTYPE_HEADER.
        return if (descriptor?.type == SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER) {
            VIEWTYPE_HEADER
        } else {
            VIEWTYPE_CELL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEWTYPE_HEADER) {
            (holder as OldStyleSearchRowHeaderViewHolder).bind(getItem(position))
        } else {
            (holder as OldStyleSearchRowCellViewHolder).bind(getItem(position), clickListener)
        }
    }

    /**
     * Only rows bound after this call get the new listener, since holders receive it in bind.
     */
    fun setClickListener(listener: OnClickItemListener<SearchRowDescriptor>?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than VIEWTYPE_HEADER gets a cell holder.
        return if (viewType == VIEWTYPE_HEADER) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.old_style_search_row_header, parent, false)
            OldStyleSearchRowHeaderViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.old_style_search_row_cell, parent, false)
            OldStyleSearchRowCellViewHolder(view)
        }
    }

    /**
     * These are the values getItemViewType returns and onCreateViewHolder tests against.
     */
    companion object {
        var VIEWTYPE_CELL = 0
        var VIEWTYPE_HEADER = 1
    }

}
