/*
 * RecyclerView adapter that lists BusFilterItem entries as selectable text chips. setData replaces
 * the whole list and redraws it. Each holder shows the bus name, reflects the selected flag and
 * adds extra right margin only to the last item. A tap passes the holder's currently bound item to
 * the OnClickItemListener given to the constructor.
 */
package com.brivivel.sydera.views.home.bottomMapViews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivivel.sydera.R
import com.brivivel.sydera.model.filter.BusFilterItem
import com.brivivel.sydera.views.base.OnClickItemListener

class BusFilterAdapter(private val listener: OnClickItemListener<BusFilterItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Public and mutable, but setData is the path that also notifies the adapter of changes.
     */
    val data = mutableListOf<BusFilterItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusViewHolder {
        return BusViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_single_bus, parent, false) as TextView,
            listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BusViewHolder instances.
        bindItem(holder as BusViewHolder, position)
    }

    fun bindItem(holder: BusViewHolder, position: Int) {

        // The last flag is true only at the final index. For example, with 5 items only position 4
        // gets it.
        holder.bind(data[position], data.size - 1 == position)

    }

    override fun getItemCount() = data.size

    fun setData(data: List<BusFilterItem>) {
        this.data.clear()
        this.data.addAll(data)
        // Redraws every row, since the list is replaced wholesale rather than diffed.
        notifyDataSetChanged()
    }


    class BusViewHolder(private val textView: TextView, listener: OnClickItemListener<BusFilterItem>) :
        RecyclerView.ViewHolder(textView) {
        /**
         * Set on each bind and read on click. A tap before the first bind finds null and is
         * ignored.
         */
        private var item: BusFilterItem? = null

        init {
            textView.setOnClickListener {
                notifyItemClick(this, listener, it)
            }
        }

        fun bind(data: BusFilterItem, isLast: Boolean) {

            data.let {
                textView.text = it.busName
                textView.isSelected = it.isSelected
                textView.layoutParams = (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Keeps the existing left margin, sets top and bottom to 0 and sets the right
                    // margin to 100 only for the last item. Because holders are recycled, the
                    // margin is reset to 0 for every other position.
                    setMargins(this.leftMargin, 0, if(isLast) 100 else 0, 0)
                }
            }

            item = data
        }

        private fun notifyItemClick(
            holder: BusViewHolder,
            listener: OnClickItemListener<BusFilterItem>,
            it: View
        ) {
            val model = holder.item

            model?.let {
                listener.onClickItem(it)
            }
        }
    }
}
