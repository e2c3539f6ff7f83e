/*
 * Shows a list of recent journeys in a RecyclerView, optionally grouped under date headers.
 * buildItems turns the journeys into one flat sequence of header and item entries. The base
 * decorator then uses the create and bind overrides below to make and fill either a header holder
 * or a journey holder. Journey rows pass taps and remove taps to the listener given to the
 * constructor. When no date aggregator is given, the journeys appear without any headers.
 */
package com.brivivel.sydera.views.planner.recentjourneys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemHeaderRecentJourneyDateBinding
import com.brivivel.sydera.databinding.ItemRecentJourneyBinding
import com.brivivel.sydera.views.common.headeredadapter.ListAdapterAggregatingDecorator
import com.brivivel.sydera.views.common.headeredadapter.ListWithHeaderItem
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import java.util.Date

/**
 * A null dateAggregator turns off grouping entirely, so every entry becomes a plain Item.
 */
class RecentJourneysAdapter(
    private val listener: RecentJourneysListener,
    private val dateAggregator: JourneyHistoryDateAggregator?
) : ListAdapterAggregatingDecorator<RecentJourney, RecentJourneysAdapter.HeaderViewHolder, RecentJourneysAdapter.RecentJourneyViewHolder>(
    RecentJourneyDiffCallback()
) {

    interface RecentJourneysListener {
        fun onJourneyClick(journey: RecentJourney)
        fun onJourneyRemove(journeyId: Int)
    }

    /**
     * With an aggregator, each group pair is flattened with the header first and then its
     * journeys, so groups (H1,[a,b]) and (H2,[c]) become H1,a,b,H2,c. The elvis branch runs only
     * when dateAggregator is null and wraps each journey in Item.
     */
    override fun buildItems(list: List<RecentJourney>): List<ListWithHeaderItem<RecentJourney>> {
        return dateAggregator?.let {
            // One Date is taken per build, so every group is judged against the same moment.
            val date = Date()
            it.aggregate(list, date)
                .flatMap {
                    val result: MutableList<ListWithHeaderItem<RecentJourney>> = mutableListOf()
                    result.add(it.first)
                    result.addAll(it.second)
                    result
                }
        } ?: list
            .map { ListWithHeaderItem.Item(it) }
    }

    class HeaderViewHolder(private val binding: ItemHeaderRecentJourneyDateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The same resolved title is used both as the visible text and inside the accessibility
         * header format, so screen readers announce it in context.
         */
        fun bindTitle(@StringRes textResId: Int) {
            binding.apply {
                dateText.text = dateText.context.getString(textResId)
                dateText.contentDescription = dateText.context.getString(
                    R.string.accessibility_planner_recent_journeys_header,
                    dateText.context.getString(textResId)
                )
            }
        }
    }

    class RecentJourneyViewHolder(val binding: ItemRecentJourneyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context
            get() = binding.root.context

        /**
         * The icon follows the favourite flag. Both click listeners are set again on each bind, so
         * a recycled holder reports the journey it now shows rather than an earlier one. The
         * remove button is returned to the caller.
         */
        fun bind(recentJourney: RecentJourney, listener: RecentJourneysListener): ImageButton {
            val icon = if (recentJourney.isFavourite) R.drawable.ic_favorite else R.drawable.ic_favorite_unselected

            binding.root.setOnClickListener { onItemClick(listener, recentJourney, it) }
            binding.iconImage.setImageResource(icon)
            with(binding.titleText) {
                text = buildDescription(R.string.planner_recent_journey_heading, recentJourney)
                contentDescription = buildDescription(R.string.planner_recent_journey_accessibility_description, recentJourney)
            }
            with(binding.removeButton) {
                contentDescription = buildDescription(R.string.accessibility_planner_recent_journeys_remove, recentJourney)
                setOnClickListener { onRemoveClick(listener, recentJourney, it) }
            }
            return binding.removeButton
        }

        /**
         * The from and to full texts fill the format arguments in that order, with null replaced
         * by an empty string, so each resource used here must take two string arguments.
         */
        private fun buildDescription(resId: Int, recentJourney: RecentJourney): String {
            return context.getString(
                resId,
                recentJourney.locationFrom.fullText ?: "",
                recentJourney.locationTo.fullText ?: ""
            )
        }

        /**
         * These handlers only forward to the listener; a row tap passes the whole journey, while a
         * remove tap passes only its id.
         */
        companion object {
            private fun onItemClick(listener: RecentJourneysListener, recentJourney: RecentJourney, view: View) {
                listener.onJourneyClick(recentJourney)
            }

            private fun onRemoveClick(listener: RecentJourneysListener, recentJourney: RecentJourney, view: View) {
                listener.onJourneyRemove(recentJourney.id)
            }
        }
    }

    /**
     * Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
     */
    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(ItemHeaderRecentJourneyDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecentJourneyViewHolder =
        RecentJourneyViewHolder(ItemRecentJourneyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindHeader(holder: HeaderViewHolder, headerItem: ListWithHeaderItem.Header<RecentJourney>) {
        holder.bindTitle(headerItem.textResId)
    }

    override fun bindItem(holder: RecentJourneyViewHolder, item: ListWithHeaderItem.Item<RecentJourney>) {
        holder.bind(item.item, listener)
    }
}
