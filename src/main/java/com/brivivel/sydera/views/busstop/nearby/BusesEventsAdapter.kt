/*
 * Binds a list of services with upcoming events into rows of the nearby-bus layout, each showing a
 * title, the first event's scheduled time and a live-time label. The items property diffs old and
 * new lists through autoNotify, treating entries with an equal service as the same row.
 * onBindViewHolder hands each entry to the holder's setItem. The holder keeps that item so the
 * click listeners wired in bindViews report the row currently shown. setData builds the title and
 * time labels from the first event only, and switches between a cancelled state and a normal
 * state.
 */
package com.brivivel.sydera.views.busstop.nearby

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemNearbyBusBinding
import com.brivivel.sydera.utils.autoNotify
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel
import com.brivivel.sydera.views.busstop.detail.EventUIModel
import com.brivivel.sydera.views.common.adapter.BaseViewHolder
import com.brivivel.sydera.views.common.adapter.ViewMap
import com.brivivel.sydera.views.common.component.MultiStyleTextField
import com.brivivel.sydera.views.common.component.SCTextView
import kotlin.properties.Delegates

class BusesEventsAdapter(
    private val onItemClick: (BusWithEventsUIModel) -> Unit
) : RecyclerView.Adapter<BusesEventsAdapter.ActionViewHolder>() {

    class ActionViewHolder(
        private val binding: ItemNearbyBusBinding,
        private val onItemClick: (BusWithEventsUIModel) -> Unit
    ) : BaseViewHolder(binding) {

        /**
         * Assigned by setItem before setData runs, so the click lambdas always read the latest
         * bound item.
         */
        private lateinit var item: BusWithEventsUIModel

        /**
         * Filled on the first setData with time, nextTime2 and nextTime3, in that order; index 1
         * is used below as the live-time label.
         */
        private val timeViews = mutableListOf<MultiStyleTextField>()
        private fun forEachTimeView(action: (MultiStyleTextField) -> Unit) {
            timeViews.forEach(action)
        }

        /**
         * Keeps only the primary time visible, in its cancelled style, and hides the two follow-up
         * labels.
         */
        private fun showCanceledState() {
            binding.canceledView.contentDescription = itemView.resources.getString(R.string.cancelled)
            binding.canceledView.visible()
            binding.time.visible()
            binding.time.setCancelledStyle(true)
            binding.nextTime2.gone()
            binding.nextTime3.gone()
        }

        /**
         * Makes all three time labels visible again, undoing what showCanceledState hid when a
         * holder is reused for a row that is not cancelled.
         */
        private fun showTimesState() {
            forEachTimeView { it.visible() }
        }

        override fun bindViews(views: ViewMap) {
            super.bindViews(views)
            itemView.setOnClickListener { onItemClick(item) }
            itemView.findViewById<SCTextView>(R.id.item_nearby_bus_tv_primary_time)
                .setOnClickListener { onItemClick(item) }
        }

        fun setItem(item: BusWithEventsUIModel) {
            this.item = item
            this.setData(this.item)
        }

        fun setData(busWithEventsUIModel: BusWithEventsUIModel) {
            // Returns before touching any view when there are no events; event0 is the only event
            // read after this point.
            if (busWithEventsUIModel.events.isEmpty()) return
            val event0 = busWithEventsUIModel.events[0] as EventUIModel

            if (timeViews.isEmpty()) {
                timeViews.add(binding.time)
                timeViews.add(binding.nextTime2)
                timeViews.add(binding.nextTime3)
            }

            var title: String = busWithEventsUIModel.busName
            // A null or empty towards gives an empty string; otherwise the destination_towards
            // resource is formatted with it.
            val towards = busWithEventsUIModel.towards?.let { if (it.isEmpty()) "" else itemView.resources.getString(R.string.destination_towards).format(it) } ?: ""
            // The title is wrapped in the mode's text resource and the mode icon is set only when
            // the mode supplies a number text resource; otherwise the bare busName is kept and the
            // icon is left unchanged.
            busWithEventsUIModel.mode?.transportModeTextForNumberResId?.let {
                title = itemView.resources.getString(it).format(title)
                busWithEventsUIModel.mode?.transportModeBlackSearchIconResId?.let { binding.modeIcon.setImageResource(it) }
            }

            var destinationDescription = if (!TextUtils.isEmpty(title)) title else ""
            // The space is appended even when towards is empty, so a title "42" with no
            // destination becomes "42 ".
            destinationDescription += " $towards"

            binding.serviceTitle.text = destinationDescription
            binding.serviceTitle.contentDescription = destinationDescription

            val time = event0.timeForPresentation
            val timeWithDay = event0.timeForPresentationWithDayLabel
            binding.time.text = timeWithDay
            // Screen readers get timeForPresentation rather than the shown text, with colons
            // turned into spaces, so "14:05" becomes "14 05".
            binding.time.contentDescription = time.replaceColons()

            if (event0.isCancelled) {
                showCanceledState()
            } else {
                showTimesState()
                // Reset explicitly because a reused holder may previously have shown a cancelled
                // event.
                binding.time.setCancelledStyle(false)
                binding.canceledView.gone()
            }

            // nextTime2 is restyled on every bind. With no live time, its text is cleared.
            val liveTimeLabel = timeViews[1].apply {
                applyStyle(1)
                text = ""
                contentDescription = null
            }

            // The live time is formatted as HH:mm and compared as text with the scheduled time. If
            // both are "14:05", the arriving label is shown in style 1. If the live time is
            // "14:08", delay_time is shown with that time in style 2.
            event0.liveTimeToDisplay?.let {
                val localLiveTimeToDisplay: String = DateUtils.formatDateWithFormatter("HH:mm", it)

                if (time == localLiveTimeToDisplay) {
                    liveTimeLabel.text = itemView.resources.getString(R.string.arriving)
                    liveTimeLabel.applyStyle(1)
                    liveTimeLabel.contentDescription = itemView.resources.getString(R.string.arriving)
                } else {
                    liveTimeLabel.text = itemView.resources.getString(R.string.delay_time, localLiveTimeToDisplay)
                    liveTimeLabel.applyStyle(2)
                    liveTimeLabel.contentDescription =
                        "${itemView.resources.getString(R.string.fm_live_time)} $localLiveTimeToDisplay".replaceColons()
                }
            }
        }
    }

    /**
     * Each assignment runs autoNotify with the old and new lists, and rows match by service. A new
     * list must therefore be assigned for changes to show.
     */
    var items: List<BusWithEventsUIModel>
            by Delegates.observable(listOf()) { _, old, new ->
                autoNotify(old, new) { o, n -> o.service == n.service }
            }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.setItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding = ItemNearbyBusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets the adapter's single click callback; the clicked item comes from the
        // holder's own item field.
        return ActionViewHolder(binding, onItemClick)
    }

    override fun getItemCount(): Int = items.size
}

/**
 * Replaces every colon with a space, so "14:05" becomes "14 05"; here it is used for
 * contentDescription text.
 */
fun String.replaceColons(): String = replaceColonsWithSpaces()

private fun String.replaceColonsWithSpaces(): String = replace(":", " ")
