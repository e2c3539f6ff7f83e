/*
 * Shows a flat list of values in a RecyclerView with header rows placed among them. Callers pass
 * raw values to submitList, the subclass's buildItems turns them into Header and Item entries, and
 * the inner ListAdapter diffs that list with the given callback. The inner adapter maps Item to
 * view type 0 and Header to view type 1, then routes view holder creation and binding to the
 * subclass's header or item methods. The adapter property exposes the inner adapter so it can be
 * attached to a RecyclerView.
 */
package com.brivivel.sydera.views.common.headeredadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapterAggregatingDecorator<T : Any, HVH : RecyclerView.ViewHolder, IVH : RecyclerView.ViewHolder>(
    val diffUtil: DiffUtil.ItemCallback<ListWithHeaderItem<T>>
) {
    /**
     * Created once per decorator. Because it is an inner class, it calls back into this instance's
     * abstract methods.
     */
    private val innerAdapter: ListAdapter<ListWithHeaderItem<T>, RecyclerView.ViewHolder> = InnerAdapter(diffUtil)

    val adapter: RecyclerView.Adapter<*>
        get() = innerAdapter

    fun submitList(list: List<T>) {
        // The subclass decides where headers go. The diff then runs on this built list, not on the
        // raw values.
        val chanegs = buildItems(list)
        innerAdapter.submitList(chanegs)
    }

    abstract fun buildItems(list: List<T>): List<ListWithHeaderItem<T>>
    abstract fun bindHeader(holder: HVH, item: ListWithHeaderItem.Header<T>)
    abstract fun bindItem(holder: IVH, item: ListWithHeaderItem.Item<T>)
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): IVH
    abstract fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): HVH

    inner class InnerAdapter(
        diffUtil: DiffUtil.ItemCallback<ListWithHeaderItem<T>>
    ) : ListAdapter<ListWithHeaderItem<T>, RecyclerView.ViewHolder>(diffUtil) {

        // view type 0 is an item, view type 1 is a header
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position)) {
                is ListWithHeaderItem.Item -> 0
                is ListWithHeaderItem.Header -> 1
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts assume a precondition: createHeaderViewHolder must return an HVH and
            // createItemViewHolder an IVH for the view type chosen in getItemViewType.
            when (getItem(position)) {
                is ListWithHeaderItem.Header -> bindHeader(
                    holder as HVH,
                    getItem(position) as ListWithHeaderItem.Header<T>
                )
                is ListWithHeaderItem.Item -> bindItem(
                    holder as IVH,
                    getItem(position) as ListWithHeaderItem.Item<T>
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // getItemViewType only yields 0 or 1, so any other value throws IllegalStateException.
            // The type is also passed on to the subclass factory.
            when (viewType) {
                0 -> {
                    return createItemViewHolder(parent, viewType)
                }
                1 -> {
                    return createHeaderViewHolder(parent, viewType)
                }
                else -> throw IllegalStateException("ViewHolder type not recognized")
            }
        }
    }
}
