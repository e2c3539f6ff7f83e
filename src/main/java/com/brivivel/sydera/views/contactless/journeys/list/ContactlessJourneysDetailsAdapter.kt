/*
 * Feeds a RecyclerView with journey detail rows, choosing one of four row layouts for each item
 * from its incomplete, refunded and tap-off fields. getItemViewType classifies each item,
 * onCreateViewHolder inflates the matching binding and wraps it in JourneyDetailsViewHolder with
 * the two general-information callbacks, and onBindViewHolder passes the item to that holder.
 * ListAdapter handles list updates by diffing old and new lists with the nested callback, which
 * matches items by timestamp and compares their contents by equality.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsCompleteOneTapBinding
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsCompleteTwoTapBinding
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsIncompleteBinding
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsRefundedBinding
import com.brivivel.sydera.views.contactless.uimodel.JourneyItemUIModel

internal class ContactlessJourneysDetailsAdapter(
    private val onIncompleteGeneralInformationClickListener: () -> Unit,
    private val onRefundGeneralInformationClickListener: () -> Unit
) : ListAdapter<JourneyItemUIModel, JourneyDetailsViewHolder>(
    ContactlessJourneyDetailsDiffCallback()
) {

    /**
     * True only when both the tap-off time and the tap-off location are non-null. An item with a
     * time but no location counts as a one-tap journey.
     */
    private fun hasTapOffDetails(position: Int): Boolean {
        return getItem(position).tapOffTime != null && getItem(position).tapOffLocation != null
    }

    private fun bindItem(holder: JourneyDetailsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JourneyDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The bindings are inflated without a parent, so the root gets no layout params from its
        // XML. These params make each row fill the list's width and wrap its height.
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        val itemBinding: ViewBinding = when (viewType) {
            VIEW_TYPE_COMPLETED_ONE_TAP -> {
                ItemContactlessJourneyDetailsCompleteOneTapBinding.inflate(inflater)
            }

            VIEW_TYPE_COMPLETED_TWO_TAP -> {
                ItemContactlessJourneyDetailsCompleteTwoTapBinding.inflate(inflater)
            }

            VIEW_TYPE_INCOMPLETE -> {
                ItemContactlessJourneyDetailsIncompleteBinding.inflate(inflater)
            }

            VIEW_TYPE_REFUNDED -> {
                ItemContactlessJourneyDetailsRefundedBinding.inflate(inflater)
            }

            else -> {
                // Reached only if getItemViewType returns a value other than the four constants
                // below.
                throw RuntimeException("Unknown view type $viewType")
            }
        }

        itemBinding.root.layoutParams = lp
        val holder = JourneyDetailsViewHolder.create(itemBinding)

        // Every holder gets both callbacks, whatever its layout.
        holder.onIncompleteGeneralInformationClickListener = onIncompleteGeneralInformationClickListener
        holder.onRefundGeneralInformationClickListener = onRefundGeneralInformationClickListener

        return holder
    }

    /**
     * The checks run in order and the first match wins. An item that is both incomplete and
     * refunded gets the incomplete row. A complete, unrefunded item with a tap-off time and
     * location gets the two-tap row, and any other item gets the one-tap row.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position).isIncomplete) {
            return VIEW_TYPE_INCOMPLETE
        }
        if (getItem(position).refunded) {
            return VIEW_TYPE_REFUNDED
        }
        if (getItem(position).isIncomplete || hasTapOffDetails(position)) {
            return VIEW_TYPE_COMPLETED_TWO_TAP
        }
        return VIEW_TYPE_COMPLETED_ONE_TAP
    }

    override fun onBindViewHolder(holder: JourneyDetailsViewHolder, position: Int) {
        bindItem(holder, position)
    }

    companion object {
        /**
         * These values only need to differ from each other and to match the when in
         * onCreateViewHolder.
         */
        private const val VIEW_TYPE_COMPLETED_ONE_TAP = 100
        private const val VIEW_TYPE_COMPLETED_TWO_TAP = 101
        private const val VIEW_TYPE_INCOMPLETE = 102
        private const val VIEW_TYPE_REFUNDED = 103
    }

    /**
     * Two entries with equal timestamps are treated as the same row, so DiffUtil shows a change
     * instead of a remove and insert. Contents are compared with the model's equals, so any
     * changed field rebinds the row.
     */
    private class ContactlessJourneyDetailsDiffCallback : DiffUtil.ItemCallback<JourneyItemUIModel>() {

        // Items are identified by their timestamp
        override fun areItemsTheSame(oldItem: JourneyItemUIModel, newItem: JourneyItemUIModel): Boolean {
            return hasSameTimestamp(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: JourneyItemUIModel, newItem: JourneyItemUIModel): Boolean {
            return hasEqualModels(oldItem, newItem)
        }

        fun hasEqualModels(oldItem: JourneyItemUIModel, newItem: JourneyItemUIModel): Boolean {
            return oldItem == newItem
        }

        fun hasSameTimestamp(oldItem: JourneyItemUIModel, newItem: JourneyItemUIModel): Boolean {
            return oldItem.timestamp == newItem.timestamp
        }
    }
}
