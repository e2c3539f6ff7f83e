/*
 * Lists one card per operational day, showing the date, the journey count and the total charges,
 * with a nested list of that day's journeys that can be expanded. The outer ListAdapter matches
 * days by timestamp. Each holder owns a ContactlessJourneysDetailsAdapter built once with the two
 * info-click callbacks from the constructor. bind collapses the card and installs a toggle. Only
 * expand passes the day's journeys to the nested adapter, so a day's details are not submitted
 * until it is first opened.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemContactlessJourneyBinding
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.contactless.uimodel.DayJourneysUIModel
import com.brivivel.sydera.views.contactless.uimodel.JourneyItemUIModel

class ContactlessJourneysAdapter(
    private val onIncompleteGeneralInformationClickListener: () -> Unit,
    private val onRefundGeneralInformationClickListener: () -> Unit
) :
    ListAdapter<DayJourneysUIModel, ContactlessJourneysAdapter.ContactlessJourneyViewHolder>(OperationalDayDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactlessJourneyViewHolder {
        // The binding is inflated without a parent, so the root's XML layout params are not
        // applied. Setting them here makes each day card span the list width and wrap its height.
        val binding = ItemContactlessJourneyBinding.inflate(LayoutInflater.from(parent.context)).apply {
            root.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }

        return ContactlessJourneyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactlessJourneyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The holder is inner so it can reach the adapter's two click callbacks when it builds its
     * nested adapter.
     */
    inner class ContactlessJourneyViewHolder(private val binding: ItemContactlessJourneyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is per-holder state and bind resets it, so each bound day starts collapsed.
         */
        private var isExpanded = false

        /**
         * There is one nested adapter per holder, created once and reused across binds. Each
         * expand replaces its list with the journeys of the day currently bound.
         */
        private val detailsAdapter = ContactlessJourneysDetailsAdapter(
            onIncompleteGeneralInformationClickListener,
            onRefundGeneralInformationClickListener
        )

        /**
         * The nested list is set up once per holder, not on each bind, so the divider decoration
         * is added only once. The divider follows the layout manager's vertical orientation.
         */
        init {
            val layoutManager = LinearLayoutManager(itemView.context)
            val dividerItemDecoration = DividerItemDecoration(itemView.context, layoutManager.orientation)

            with(binding.rvJourneysDetails) {
                this.layoutManager = layoutManager
                adapter = detailsAdapter
                addItemDecoration(dividerItemDecoration)
            }
        }

        /**
         * Collapsing only hides the nested list. The adapter keeps the last submitted journeys
         * until the next expand replaces them.
         */
        private fun collapse() {
            isExpanded = false

            binding.expandLabel.text = itemView.context.getString(R.string.expand_trip)
            binding.expandArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_arrow_orange_down
                )
            )

            binding.rvJourneysDetails.gone()
        }

        /**
         * The journeys are submitted before the list is made visible, so it opens with this day's
         * entries rather than those of a day bound earlier.
         */
        private fun expand(journeys: List<JourneyItemUIModel>) {
            isExpanded = true

            detailsAdapter.submitList(journeys)

            binding.expandLabel.text = itemView.context.getString(R.string.collapse_trip)
            binding.expandArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_chevron_up
                )
            )
            binding.rvJourneysDetails.visible()
        }

        /**
         * Calling collapse first means a recycled holder that was expanded for another day starts
         * closed. The count is passed as a string argument to the format resource, so three
         * journeys give the argument "3".
         */
        fun bind(operationalDay: DayJourneysUIModel) {
            collapse()
            with(operationalDay) {
                binding.date.text = date
                binding.journeysCount.text =
                    itemView.context.getString(R.string.account_entries_total, countOfJourneys.toString())
                binding.totalCharges.text = totalCharges.getPriceString(itemView.context)

                // The expanded state is read on each click, so repeated clicks toggle the details
                val expandOrCollapseClickListener: (View) -> Unit = {
                    if (isExpanded) {
                        collapse()
                    } else {
                        // The lambda captures the journeys of the day bound here. Each bind
                        // installs new listeners, so an expand always shows the current day.
                        expand(journeys)
                    }
                }

                // The label and the arrow share one listener and one isExpanded flag, so tapping
                // either one toggles the same state.
                binding.expandLabel.setOnClickListener(expandOrCollapseClickListener)
                binding.expandArrow.setOnClickListener(expandOrCollapseClickListener)
            }
        }
    }

    /**
     * Two days with the same timestamp are treated as the same row. If a field such as
     * totalCharges differs under ==, the row is rebound, and since bind collapses it, an open day
     * closes after such an update.
     */
    private class OperationalDayDiffCallback : DiffUtil.ItemCallback<DayJourneysUIModel>() {
        override fun areItemsTheSame(oldItem: DayJourneysUIModel, newItem: DayJourneysUIModel): Boolean =
            oldItem.timestamp == newItem.timestamp

        override fun areContentsTheSame(oldItem: DayJourneysUIModel, newItem: DayJourneysUIModel): Boolean =
            oldItem == newItem
    }
}
