/*
 * Shows a bus route as a RecyclerView timeline of stops. Assigning items rebinds the whole list,
 * and dimItemsBefore greys out the stops ahead of a given one. Each row is bound by
 * TimeLineViewHolder: it writes the stop name, and in BUS_DETAILS mode also the scheduled and live
 * times with cancellation markers. It then applies dimmed or normal styling, and the adapter picks
 * the dividers by position. Taps send the row's model to onItemClick.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewRouteBusStopBinding
import com.brivivel.sydera.utils.getColorIntByAttribute
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.busstop.busroute.BusRouteRowUIModel
import com.brivivel.sydera.views.common.adapter.BaseViewHolder
import com.brivivel.sydera.views.common.adapter.ViewMap
import java.util.Date

class BusTimelineAdapter(private val mode: TimeLineAdapterMode = TimeLineAdapterMode.BUS_DETAILS,
                         private val onItemClick: (BusRouteRowUIModel) -> Unit) : RecyclerView.Adapter<BusTimelineAdapter.TimeLineViewHolder>() {

    /**
     * Each assignment refreshes every row with no diffing, so all visible holders are rebound.
     */
    var items: List<BusRouteRowUIModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read only while binding, and setting it does not notify. Rows show the new value only once
     * they are rebound.
     */
    var isServiceAltered = false

    /**
     * Dims rows above the matching stop by changing the models in place, then returns the matched
     * index. Example: with labels A, B, C and nextStopId B, the index is 1, so A is dimmed and B
     * and C are not. A result of 0, from a first-row match or no match, skips both the loop and
     * the refresh, so existing isDimmed flags stay as they are.
     */
    fun dimItemsBefore(nextStopId: String): Int {
        // An unknown stop id falls back to the first position
        val indexOfNextStop = items.indexOfFirst { it.stopLabel == nextStopId }.coerceAtLeast(0)
        if (indexOfNextStop != 0) {
            for (index in items.indices) {
                items[index].isDimmed = index < indexOfNextStop
            }
            notifyDataSetChanged()
        }
        return indexOfNextStop
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewRouteBusStopBinding.inflate(inflater, parent, false)
        return TimeLineViewHolder(binding, this.onItemClick, this.mode)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The divider choice follows updateItem because updateItem never touches divider visibility. A
     * one-row list takes only the first-row branch, so its dividerView stays visible.
     */
    override fun onBindViewHolder(holder: TimeLineViewHolder, position: Int) {
        holder.updateItem(items[position], isServiceAltered)
        if (position == 0) {
            holder.setAsFirstView()
        } else if (position == (items.size - 1)) {
            holder.setAsLastView()
        } else {
            holder.setAsInsideView()
        }
    }

    enum class TimeLineAdapterMode {
        BUS_DETAILS,
        SERVICE_DETAILS
    }

    class TimeLineViewHolder(private val binding: ViewRouteBusStopBinding,
                             private val onItemClick: (BusRouteRowUIModel) -> Unit,
                             private val mode: TimeLineAdapterMode) : BaseViewHolder(binding) {

        private lateinit var item: BusRouteRowUIModel
        private var serviceAltered = false

        // region Lifecycle

        override fun bindViews(views: ViewMap) {
            super.bindViews(views)
            // The whole row is the tap target, and a tap reports the model bound most recently.
            itemView.setOnClickListener { this.handleItemClick() }
        }

        // endregion

        // region Bindings

        private fun handleItemClick() {
            onItemClick(item)
        }

        fun updateItem(item: BusRouteRowUIModel, serviceAltered: Boolean) {
            this.item = item
            this.serviceAltered = serviceAltered
            // The dimming step runs after the data on purpose, so setDimmed overrides the time
            // style and hides the live time, strike-through and pointers that setUpDate may have
            // shown.
            setData(item)
            if (item.isDimmed) {
                setDimmed()
            } else {
                setNoDimmed()
            }
        }

        // endregion

        fun setAsFirstView() {
            binding.secondDividerView.visibility = View.GONE
            binding.dividerView.visibility = View.VISIBLE
        }

        fun setAsInsideView() {
            binding.secondDividerView.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
        }

        fun setAsLastView() {
            binding.secondDividerView.visibility = View.VISIBLE
            binding.dividerView.visibility = View.GONE
        }

        /**
         * Only BUS_DETAILS rows get times; in SERVICE_DETAILS mode the time views are not written
         * here. The name doubles as the row's accessibility description.
         */
        fun setData(busRouteRowUIModel: BusRouteRowUIModel) {
            item = busRouteRowUIModel
            if (mode == TimeLineAdapterMode.BUS_DETAILS) {
                setUpDate(busRouteRowUIModel)
            }
            binding.firstField.text = busRouteRowUIModel.name.toString()
            itemView.contentDescription = busRouteRowUIModel.name.toString()
        }

        // region Helper

        private fun setDimmed() {
            binding.time.selectStyle(1)
            binding.secondDividerView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.secondaryColor))
            binding.dividerView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.secondaryColor))
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.pass_icon_transparent))
            binding.firstField.selectStyle(1)
            binding.liveTime.gone()
            binding.time.setStrikeThrough(false)
            binding.cancelledPointer.gone()
            binding.alteredPointer.gone()
        }

        /**
         * Resets only colours, icon and text styles. The live time and pointers are shown again
         * only by setUpDate.
         */
        private fun setNoDimmed() {
            binding.time.selectStyle(0)
            binding.secondDividerView.setBackgroundColor(getColorIntByAttribute(itemView.context, R.attr.pass_grayBorder))
            binding.dividerView.setBackgroundColor(getColorIntByAttribute(itemView.context, R.attr.pass_grayBorder))
            binding.iconImage.setImageResource(R.drawable.pass_icon_solid)
            binding.firstField.selectStyle(0)
        }

        private fun setUpDate(model: BusRouteRowUIModel) {
            val scheduledDate: Date?
            val liveDate: Date?
            scheduledDate = model.scheduledDate
            liveDate = model.liveDate
            binding.time.selectStyle(0)
            binding.time.visible()
            binding.time.setStrikeThrough(model.isCancelled)
            // A cancelled stop shows exactly one marker: the altered one if the service is
            // altered, otherwise the cancelled one. A stop that is not cancelled shows neither.
            binding.cancelledPointer.isVisible = model.isCancelled && !serviceAltered
            binding.alteredPointer.isVisible = serviceAltered && model.isCancelled
            // With no scheduled date the text is set to null, which clears any time left over from
            // a recycled row.
            val timeOfArrivalText = scheduledDate?.let { DateUtils().formatDateRelative("HH:mm", it) }
            binding.time.text = timeOfArrivalText

            if (liveDate != null && scheduledDate != null && !model.isCancelled) {
                binding.liveTime.visibility = View.VISIBLE
                val estimatedTimeOfArrivalText = DateUtils().formatDate("HH:mm", liveDate)
                val estimatedTimeOfArrivalFormatedTime = DateUtils().formatDate("HH:mm", scheduledDate)

                // Compares at minute precision as HH:mm strings. Scheduled 14:05 with live
                // 14:05:40 gives 14:05 on both sides and shows the on-route text, while a live
                // time of 14:08 shows the estimated text filled with 14:08.
                if (estimatedTimeOfArrivalFormatedTime == estimatedTimeOfArrivalText) {
                    binding.liveTime.selectStyle(1)
                    binding.liveTime.text = itemView.resources
                            .getString(R.string.post_bus_time_on_route_text)
                } else {
                    binding.liveTime.selectStyle(0)
                    binding.liveTime.text = itemView.resources
                            .getString(R.string.post_bus_time_estimated_text, estimatedTimeOfArrivalText)
                }

            } else {
                binding.liveTime.gone()
            }
        }

        // endregion
    }
}
