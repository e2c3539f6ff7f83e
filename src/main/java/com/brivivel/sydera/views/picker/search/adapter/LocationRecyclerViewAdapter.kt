/*
 * Turns location row descriptors into header rows and cell rows, grouped into sections that each
 * start at a header. getItemViewType picks the view type from the descriptor type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder passes each cell its position
 * flags and the current click listener. The context captured on attach lets isLastInSection
 * recognise the search_text_location row.
 */
package com.brivivel.sydera.views.picker.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.OnClickItemListener
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import java.lang.ref.WeakReference

open class LocationRecyclerViewAdapter : BaseRecyclerViewAdapter<SearchRowDescriptor>() {

    /**
     * Held weakly, so the adapter does not keep the listener alive. A listener that has been
     * collected reaches the cells as null.
     */
    private var clickListenerRef: WeakReference<OnClickItemListener<SearchRowDescriptor>?>? = null
    private var context: Context? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Until the adapter is attached, context stays null and the name check in isLastInSection
        // never matches.
        context = recyclerView.context
    }

    fun setClickListener(listener: OnClickItemListener<SearchRowDescriptor>?) {
        clickListenerRef = WeakReference(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEWTYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.map_item_location_row_header,
                parent,
                false
            )
            return SearchRowHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.map_item_location_row_cell,
                parent,
                false
            )

            SearchRowCellViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEWTYPE_HEADER) {
            (holder as SearchRowHeaderViewHolder).bind(getItem(position))
        } else {
            (holder as SearchRowCellViewHolder).bind(
                descriptor = getItem(position),
                isFirst = position == 0,
                isLast = isLastInSection(position),
                listener = clickListenerRef?.get()
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)?.type == SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER) {
            VIEWTYPE_HEADER
        } else {
            VIEWTYPE_CELL
        }
    }

    /**
     * A cell ends its section when it is the search_text_location row, the final item, or followed
     * by a header. For example, with cells at 3 and 4 and a header at 5, position 3 gives false
     * and position 4 gives true.
     */
    private fun isLastInSection(position: Int): Boolean {
        if (getItem(position) == null) {
            return false
        }

        val item = getItem(position)
        if (item?.name == null) {
            return false
        }

        if (item.name == context?.getString(R.string.search_text_location)) {
            return true
        }

        if (position == itemCount - 1) return true

        val nextItem = getItem(position + 1)

        if (nextItem?.type == null) return false

        return nextItem?.type == SearchRowDescriptor.LocationPickerRowDescriptorType.HEADER
    }

    companion object {
        var VIEWTYPE_CELL = 0
        var VIEWTYPE_HEADER = 1
    }

}
