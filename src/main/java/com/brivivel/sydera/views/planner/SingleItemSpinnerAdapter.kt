/*
 * Base for spinners that hold exactly one item: the drop-down view is blank, and data-set
 * observers go into the adapter's own list, which notifyDataSetChanged walks after the base class
 * call.
 */
package com.brivivel.sydera.views.planner

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class SingleItemSpinnerAdapter : BaseAdapter() {

    /**
     * Filled only by registerDataSetObserver below, which does not pass observers on to
     * BaseAdapter.
     */
    private val observers = mutableListOf<DataSetObserver>()

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        observers.forEach {
            it.onChanged()
        }
    }

    override fun getCount() = 1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Returns an empty plain View, so the drop-down has nothing to pick.
        return View(parent.context)
    }

    override fun getItem(position: Int) = Unit

    override fun getItemId(position: Int) = 0L

    override fun getItemViewType(position: Int) = 0

    override fun getViewTypeCount() = 1

    override fun hasStableIds() = false

    override fun isEmpty() = false

    override fun registerDataSetObserver(observer: DataSetObserver?) {
        if (observer != null) { observers.add(observer) }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        observers.remove(observer)
    }
}
