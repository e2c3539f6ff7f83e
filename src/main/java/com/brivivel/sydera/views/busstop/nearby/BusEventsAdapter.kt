/*
 * Shows buses in a RecyclerView, one row per bus. Each row has the bus name and destination, the
 * first event's time, a cancelled, on-time or expected-time marker, and dimming once that event is
 * past. Assigning items hands the old and new lists to autoNotify. ActionViewHolder binds each
 * row, resetting the marker views before choosing one, and passes taps to the given listener. The
 * current time is obtained through getCurrentTime from the server time and elapsed-realtime
 * timestamp held by SecureUserInfoManager.
 */
package com.brivivel.sydera.views.busstop.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemNearbyBusBinding
import com.brivivel.sydera.utils.autoNotify
import com.brivivel.sydera.utils.getCurrentTime
import com.brivivel.sydera.utils.getResourceFromAttr
import com.brivivel.sydera.utils.replaceSemicolonWithSpace
import com.brivivel.sydera.utils.strikethrough
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel
import com.brivivel.sydera.views.busstop.detail.EventUIModel
import com.brivivel.sydera.views.common.adapter.BaseViewHolder
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates

class BusEventsAdapter(
    private val onItemClickListener: ((BusWithEventsUIModel) -> Unit),
    private val secureUserInfoManager: SecureUserInfoManager
) : RecyclerView.Adapter<BusEventsAdapter.ActionViewHolder>() {

    /**
     * autoNotify treats two entries as the same item when their service matches.
     */
    var items: List<BusWithEventsUIModel> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.service == n.service }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding = ItemNearbyBusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionViewHolder(binding, onItemClickListener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ActionViewHolder(
        private val binding: ItemNearbyBusBinding,
        private val onItemClickListener: ((BusWithEventsUIModel) -> Unit)
    ) : BaseViewHolder(binding) {

        private var uiModel: BusWithEventsUIModel? = null

        /**
         * bindContent runs only when events is non-empty; otherwise nothing in the row is updated.
         */
        fun bind(uiModel: BusWithEventsUIModel) {
            this.uiModel = uiModel
            val events: List<EventUIModel> = uiModel.events ?: listOf()
            if (events.isNotEmpty()) {
                bindContent(uiModel)
            }
        }

        /**
         * Returns null when there is no first event and Unit once the row is filled.
         */
        fun bindContent(uiModel: BusWithEventsUIModel): Unit? {
            itemView.setOnClickListener { onItemClickListener.invoke(uiModel) }
            val event: EventUIModel = uiModel.events?.firstOrNull() ?: run {
                return null
            }

            // The mode's number text wraps the bus name, and only in that case is the mode's
            // search icon set, resolved from a theme attribute.
            var busName = uiModel.busName
            val transportModeTextResId = uiModel.mode?.transportModeTextForNumberResId
            if (transportModeTextResId != null) {
                busName = String.format(itemView.resources.getString(transportModeTextResId), busName)
                val transportModeSearchIconResId = uiModel.mode?.transportModeSearchIconResId
                if (transportModeSearchIconResId != null) {
                    val transportModeSearchIconAttrId = getResourceFromAttr(itemView, transportModeSearchIconResId)
                    binding.icon.setImageResource(transportModeSearchIconAttrId)
                }
            }

            val textToShow = String.format(
                itemView.resources.getString(R.string.nearby_bus_for),
                busName,
                uiModel.towards)
            binding.status.text = textToShow
            binding.status.contentDescription = textToShow
            binding.estimatedTimeView.text = event.timeForPresentationWithDayLabel
            // The spoken time uses the plain HH:mm form without the day label, with semicolons
            // replaced by spaces.
            binding.estimatedTimeView.contentDescription = event.timeForPresentation.replaceSemicolonWithSpace()
            // Reset the strikethrough and hide all three markers first, since a recycled holder
            // may still show them from an earlier row.
            binding.estimatedTimeView.strikethrough(false)
            binding.cancelledView.visibility = View.GONE
            binding.onTimeView.visibility = View.GONE
            binding.expectedTimeView.visibility = View.GONE
            // Cancellation wins over a live time: a cancelled event shows the struck-through time
            // and the cancelled label even when a live time exists.
            if (event.isCancelled) {
                showCancelled()
            } else if (event.liveTimeToDisplay != null) {
                // Without a live time the cancelled, on-time and expected views stay hidden after
                // the reset above.
                bindEstimatedTime(event.liveTimeToDisplay!!, event)
            }

            // Takes "now" from getCurrentTime, fed with the stored server time and
            // elapsed-realtime timestamp.
            val calendar = Calendar.getInstance()
            val time = calendar.getCurrentTime(
                secureUserInfoManager.serverTime,
                secureUserInfoManager.elapsedRealtimeTimestamp
            ).time

            // dim departures whose time has already passed
            binding.root.alpha = if (event.isTimeInPast(time)) 0.5f else 1f
            return Unit
        }

        private fun showCancelled() {
            binding.estimatedTimeView.strikethrough(true)
            binding.cancelledView.visible()
        }

        /**
         * Compares at minute precision, because both times are formatted as HH:mm. A live 10:05:40
         * against a scheduled 10:05:00 shows on time, while a live 10:07 shows "expected 10:07".
         */
        private fun bindEstimatedTime(liveTimeToDisplay: Date, event: EventUIModel) {
            val displayTime = DateUtils().formatDate("HH:mm", liveTimeToDisplay)
            when (displayTime) {
                event.timeForPresentation -> {
                    showOnTime()
                }
                else -> showExpectedTime(displayTime)
            }
        }

        private fun showOnTime() {
            binding.estimatedTimeView.strikethrough(false)
            binding.onTimeView.visible()
        }

        /**
         * The accessibility text puts the estimated-arrival label before the time and replaces
         * semicolons with spaces.
         */
        private fun showExpectedTime(formatDate: String) {
            binding.estimatedTimeView.strikethrough(false)
            binding.expectedTimeView.text = itemView.resources.getString(R.string.bus_stop_expected_bus_estimation_time, formatDate)
            binding.expectedTimeView.contentDescription = "${itemView.resources.getString(R.string.bus_stop_estimated_arrival_time)} $formatDate".replaceSemicolonWithSpace()
            binding.expectedTimeView.visible()
        }
    }
}
