/*
 * Backs a RecyclerView list in which each row pairs a bus with one of its departure events. The
 * bus supplies the route name, direction and transport mode. onBindViewHolder passes the row's
 * pair to ActionViewHolder.bind, which stores it, wires the row click to the adapter's callback
 * and fills the views through setData. Each holder keeps its own list of time fields, filled on
 * first use and reused on later binds. The optional SecureUserInfoManager is read at bind time to
 * dim rows whose event is already in the past.
 */
package com.brivivel.sydera.views.busstop.detail

import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemStopDetailsBusBinding
import com.brivivel.sydera.utils.getCurrentTime
import com.brivivel.sydera.utils.getResourceFromAttr
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.adapter.BaseViewBindingViewHolder
import com.brivivel.sydera.views.common.component.MultiStyleTextField
import java.util.Calendar

/**
 * onItemClick receives the exact pair bound to the tapped row; when userInfoManager is null, bind
 * never touches the bus icon's alpha.
 */
internal class BusStopDetailsAdapter(
    private val onItemClick: (Pair<BusWithEventsUIModel, EventUIModel>) -> Unit,
    private val userInfoManager: SecureUserInfoManager?,
) :
    ListAdapter<Pair<BusWithEventsUIModel, EventUIModel>, BusStopDetailsAdapter.ActionViewHolder>(
        BusWithEventsUIModelToEventUIModelDiffCallback()
    ) {

    inner class ActionViewHolder(
        viewBinding: ItemStopDetailsBusBinding,
        private val onItemClick: (Pair<BusWithEventsUIModel, EventUIModel>) -> Unit
    ) : BaseViewBindingViewHolder<ItemStopDetailsBusBinding>(viewBinding) {

        private var item: Pair<BusWithEventsUIModel, EventUIModel>? = null

        /**
         * Index 0 is the first time field and index 1 the second; the list stays empty until
         * populateTimeViews runs, so it must be filled before any index is read.
         */
        private var timeViews = ArrayList<MultiStyleTextField>()

        fun bind(item: Pair<BusWithEventsUIModel, EventUIModel>) {
            this.item = item
            // The listener is replaced on every bind, so a recycled holder reports its current
            // pair rather than the one it showed before.
            binding.root.setOnClickListener { onItemClick(item) }
            setData(item.first, item.second)
        }

        fun setData(
            data: BusWithEventsUIModel?,
            event: EventUIModel
        ) {
            with(binding) {
                // A bus with null or empty events leaves the whole row untouched, so a recycled
                // holder keeps whatever it showed for its previous item.
                val times = data?.events ?: emptyList()
                if (times.isNotEmpty()) {
                    populateTimeViews(this)

                    val name = data?.busName
                    val towards = data?.towards
                    var toward = ""
                    // toward stays empty when there is no direction, which also blanks statusText
                    // further down.
                    if (!towards.isNullOrEmpty()) {
                        toward = itemView.resources.getString(R.string.bus_stop_towards).format(towards)
                    }

                    val busData = data?.mode
                    // Route name, content description and icon are only set when the mode has a
                    // text resource; otherwise those views keep their previous values.
                    if (busData != null) {
                        val modeTextRes = busData.transportModeTextForNumberResId
                        if (modeTextRes != null) {
                            var busRouteText: String =
                                itemView.resources.getString(modeTextRes).format(name)
                            nameText.setText(busRouteText)
                            busRouteText = if (TextUtils.isEmpty(busRouteText)) "" else busRouteText

                            // The description joins the route text and the direction text with a
                            // space; with no direction it ends in a trailing space.
                            nameText.contentDescription = "$busRouteText $toward"
                            data?.mode?.let { mode ->
                                val modeIcon: Int = mode.transportModeSearchIconResId
                                stopIcon.setImageResource(getResourceFromAttr(itemView, modeIcon))
                            }
                        }
                    }

                    statusText.text = toward

                    showAllTimeViews()
                    timeViews[0].text = event.timeForPresentationWithDayLabel
                    // The same flag drives the strike-through on all three time fields and the
                    // visibility of the cancelled label.
                    val isCancelled = event.isCancelled
                    updateCancelled(isCancelled)
                    canceledTextView.isVisible = isCancelled

                    var liveTimeText = ""
                    val liveTimeDate = event.liveTimeToDisplay
                    // Live-time text is only built for events that are not cancelled; a cancelled
                    // event leaves liveTimeText empty, so the second field is cleared at the end.
                    if (liveTimeDate != null && !event.isCancelled) {
                        val liveTime = DateUtils().formatDate("HH:mm", liveTimeDate)
                        val scheduleTime = event.timeForPresentation
                        // Both sides are compared as HH:mm strings. A schedule of "14:05" with a
                        // live time of 14:05 selects style 1 and the on-time text. A live time of
                        // 14:07 selects style 2 and formats "14:07" into the late text.
                        if (scheduleTime == liveTime) {
                            timeViews[1].selectStyle(1)
                            liveTimeText = root.resources.getString(R.string.is_on_time)
                        } else {
                            timeViews[1].selectStyle(2)
                            liveTimeText =
                                itemView.resources.getString(R.string.is_late).format(liveTime)
                        }
                    }
                    // The current time is derived through getCurrentTime from the manager's
                    // serverTime and elapsedRealtimeTimestamp; an event in the past dims the bus
                    // icon to half opacity, any other restores full opacity.
                    userInfoManager?.apply {
                        val currentTime = Calendar.getInstance()
                            .getCurrentTime(serverTime, elapsedRealtimeTimestamp)
                            .time
                        busIcon.alpha = if (event.isTimeInPast(currentTime)) {
                            0.5f
                        } else {
                            1f
                        }
                    }
                    timeViews[1].text = liveTimeText
                }
            }
        }

        private fun populateTimeViews(binding: ItemStopDetailsBusBinding) {
            // The guard keeps the three fields from being added again each time the holder is
            // rebound.
            if (timeViews.isEmpty()) {
                timeViews.add(binding.firstTimeView)
                timeViews.add(binding.secondTimeView)
                timeViews.add(binding.secondField)
            }
        }

        private fun forEachTimeView(function: (MultiStyleTextField) -> Unit) {
            timeViews.forEach { function(it) }
        }

        private fun showAllTimeViews() {
            forEachTimeView { timeView -> timeView.visible() }
        }

        private fun updateCancelled(cancelled: Boolean) {
            forEachTimeView { timeView -> timeView.setStrikeThrough(cancelled) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView attaches the row view itself.
        val view = ItemStopDetailsBusBinding.inflate(inflater, parent, false)
        return ActionViewHolder(view, onItemClick)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        // getItem reads ListAdapter's current list, the same list getItemCount measures.
        val action = getItem(position)
        holder.bind(action)
    }


    private class BusWithEventsUIModelToEventUIModelDiffCallback :
        DiffUtil.ItemCallback<Pair<BusWithEventsUIModel, EventUIModel>>() {

        override fun areItemsTheSame(
            oldItem: Pair<BusWithEventsUIModel, EventUIModel>,
            newItem: Pair<BusWithEventsUIModel, EventUIModel>
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Pair<BusWithEventsUIModel, EventUIModel>,
            newItem: Pair<BusWithEventsUIModel, EventUIModel>
        ): Boolean =
            oldItem.first.service == newItem.first.service
    }
}
