/*
 * Tells DiffUtil how to compare rows of the headered recent-journey list. Headers match by text
 * resource id for both identity and contents. Journey items match by id for identity and by equals
 * on the whole journey for contents, so an edited journey with the same id is reported as changed
 * rather than removed and reinserted.
 */
package com.brivivel.sydera.views.planner.recentjourneys.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brivivel.sydera.views.common.headeredadapter.ListWithHeaderItem
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney

class RecentJourneyDiffCallback : DiffUtil.ItemCallback<ListWithHeaderItem<RecentJourney>>() {
    override fun areItemsTheSame(
        oldItem: ListWithHeaderItem<RecentJourney>,
        newItem: ListWithHeaderItem<RecentJourney>,
    ): Boolean {
        return areSameItemId(oldItem, newItem)
    }

    override fun areContentsTheSame(
        oldItem: ListWithHeaderItem<RecentJourney>,
        newItem: ListWithHeaderItem<RecentJourney>,
    ): Boolean {
        return areContentsEqual(oldItem, newItem)
    }

    private fun areContentsEqual(
        oldItem: ListWithHeaderItem<RecentJourney>,
        newItem: ListWithHeaderItem<RecentJourney>,
    ): Boolean {
        return when {
            oldItem is ListWithHeaderItem.Header && newItem is ListWithHeaderItem.Header -> {
                // Header contents hold only the text resource, so a matching id leaves nothing to
                // redraw.
                oldItem.textResId == newItem.textResId
            }
            oldItem is ListWithHeaderItem.Item && newItem is ListWithHeaderItem.Item -> {
                oldItem.item == newItem.item
            }
            else -> {
                // A header and an item never count as equal, so a row that switches kind is
                // removed and inserted anew.
                false
            }
        }
    }

    private fun areSameItemId(
        oldItem: ListWithHeaderItem<RecentJourney>,
        newItem: ListWithHeaderItem<RecentJourney>,
    ): Boolean {
        return when {
            oldItem is ListWithHeaderItem.Header && newItem is ListWithHeaderItem.Header -> {
                oldItem.textResId == newItem.textResId
            }
            oldItem is ListWithHeaderItem.Item && newItem is ListWithHeaderItem.Item -> {
                oldItem.item.id == newItem.item.id
            }
            else -> {
                false
            }
        }
    }
}
