/*
 * Row for an intermediate stop within a leg, inflated from its layout binding at construction and
 * attached to itself. setData fills in the name, the London-formatted time and a numbered label,
 * then picks one of three states. These are skipped by the bus, cancelled, or normal with a live
 * expected time.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.databinding.ViewTripLegInbetweenStopsBinding
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.core.model.journey.JourneyLeg

class TripStopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    val binding: ViewTripLegInbetweenStopsBinding = ViewTripLegInbetweenStopsBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * The cancelled marker is made invisible rather than gone, so it still takes its space while
     * the alert icon and label show.
     */
    private fun showBusWillNotStop() {
        with(binding) {
            time.paintFlags = time.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            cancelledView.invisible()
            disruptionsAlertIcon.visible()
            busWillNotStopLabel.visible()
        }
    }

    private fun showCancelledState() {
        with(binding) {
            time.paintFlags = time.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            cancelledView.visible()
            disruptionsAlertIcon.gone()
            busWillNotStopLabel.gone()
        }
    }

    fun setData(tripStop: JourneyLeg.InBetweenStop, stopNumber: Int, busWillNotStop: Boolean) {
        binding.stopName.text = tripStop.name
        binding.time.text = DateUtils().formatTimeLondon(tripStop.time) ?: ""

        // A stop number of 3 is shown as "3.".
        binding.stopNumber.text = "$stopNumber."
        when {
            // The combined case must come before plain cancellation, or a cancelled stop the bus
            // skips would show the cancelled state. busWillNotStop without isCancelled falls
            // through to the normal branch.
            busWillNotStop && tripStop.isCancelled -> showBusWillNotStop()
            tripStop.isCancelled -> showCancelledState()
            else -> {
                // An expected time appears only when the estimate differs from the schedule in
                // hour or minute.
                updateExpectedTime(
                    binding.time,
                    binding.expectedTime,
                    tripStop.time,
                    tripStop.estimatedDepartureTime
                )
                binding.cancelledView.invisible()
                binding.disruptionsAlertIcon.gone()
                binding.busWillNotStopLabel.gone()
            }
        }
    }
}
