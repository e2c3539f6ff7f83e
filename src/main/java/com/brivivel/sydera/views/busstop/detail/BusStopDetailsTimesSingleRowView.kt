/*
 * Shows one bus row that is built in code instead of inflated from XML, using the same row layout
 * as the adapter's rows. The binding is inflated once from init. setData then stores the bus and
 * event and fills in name, direction, icon, scheduled time, cancellation state and live-time text.
 * The stored event decides whether a tap is forwarded: the listener set through
 * setOnBusStopDetailsSingleRowClicked receives the stored bus only while an event is set.
 */
package com.brivivel.sydera.views.busstop.detail

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemStopDetailsBusBinding
import com.brivivel.sydera.utils.getResourceFromAttr

class BusStopDetailsTimesSingleRowView(context: Context) : RelativeLayout(context) {

    var busWithEventsUIModel: BusWithEventsUIModel? = null

    var event: EventUIModel? = null

    private var onRowClickListener: ((BusWithEventsUIModel?) -> Unit)? = null
    private lateinit var binding: ItemStopDetailsBusBinding
    /**
     * Guards onFinishInflate so the binding is created only once, even if the framework calls it
     * again after init already did.
     */
    private var bindingInflated: Boolean = false

    init {
        onFinishInflate()
    }

    /**
     * The binding is created here; init calls this, as a view built in code is never inflated, so
     * the binding is set before setData runs.
     */
    override fun onFinishInflate() {
        if (!bindingInflated) {
            bindingInflated = true
            binding = ItemStopDetailsBusBinding.inflate(LayoutInflater.from(context), this, true)
            setOnClickListener {
                // A row with no event ignores taps; the listener gets the stored bus model, which
                // may itself be null.
                if (event != null) {
                    onRowClickListener?.invoke(busWithEventsUIModel)
                }
            }
        }
        super.onFinishInflate()
    }

    fun setData(data: BusWithEventsUIModel?, event: EventUIModel?) {
        busWithEventsUIModel = data
        this.event = event
        // With null data only the two fields are stored and no view changes; the return below
        // leaves setData itself, because let is inline.
        data?.let {
            // Only a non-null, empty events list stops here; a null list falls through and fills
            // the row.
            val isEmpty = data.events?.isEmpty() == true
            if (isEmpty) {
                return
            }
            val name = data.busName
            val towards = data.towards
            var toward = ""
            if (!towards.isNullOrEmpty()) {
                toward = resources.getString(R.string.bus_stop_towards).format(towards)
            }
            val modeTextRes = data.mode?.transportModeTextForNumberResId
            // Without a text resource, the name, its description and the icon keep what they
            // showed before.
            if (modeTextRes != null) {
                var busRouteText: String =
                    resources.getString(modeTextRes).format(name)
                binding.nameText.text = busRouteText
                busRouteText = if (TextUtils.isEmpty(busRouteText)) "" else busRouteText

                binding.nameText.contentDescription = "$busRouteText $toward"
                val modeIcon: Int? = data.mode?.transportModeSearchIconResId
                val icon: Int? = modeIcon?.let { val iconAttr = modeIcon
                    getResourceFromAttr(this, iconAttr) }
                if (icon != null) {
                    binding.stopIcon.setImageResource(icon)
                }
            }

            binding.statusText.text = toward
            // The direction is already part of nameText's content description, so statusText is
            // kept out of accessibility so it is not read twice.
            binding.statusText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            binding.firstTimeView.text = event?.timeForPresentationWithDayLabel ?: ""

            if (event?.isCancelled == true) {
                // Strike-through is turned on here and reset for events that are not cancelled.
                binding.firstTimeView.setStrikeThrough(true)
                binding.secondTimeView.visibility = View.GONE
                binding.canceledTextView.visibility = View.VISIBLE
            } else {
                binding.firstTimeView.setStrikeThrough(false)
                binding.secondTimeView.visibility = View.VISIBLE
                binding.canceledTextView.visibility = View.GONE
            }

            // The default style is set first, so the "on time" style still shows when there is no
            // live time; the text is cleared in that case.
            binding.secondTimeView.selectStyle(1)
            // Unlike the adapter, this also formats a live time for a cancelled event, though
            // secondTimeView is then gone.
            val liveTimeDate = event?.liveTimeToDisplay
            if (liveTimeDate != null) {
                val liveTime = DateUtils().formatDate("HH:mm", liveTimeDate)
                val scheduleTime = event?.timeForPresentation
                // A matching HH:mm string gives style 1 and the on-time text; any other value
                // gives style 2 with the live time formatted into the late text.
                if (scheduleTime == liveTime) {
                    binding.secondTimeView.selectStyle(1)
                    binding.secondTimeView.text = binding.secondTimeView.resources.getString(R.string.is_on_time)
                } else {
                    binding.secondTimeView.selectStyle(2)
                    binding.secondTimeView.text =
                        binding.secondTimeView.resources.getString(R.string.is_late).format(liveTime)
                }
            } else {
                binding.secondTimeView.text = ""
            }
        }
    }

    fun setOnBusStopDetailsSingleRowClicked(clickListener: (BusWithEventsUIModel?) -> Unit) {
        onRowClickListener = clickListener
    }

    companion object
}
