/*
 * Fills a walking leg row from a JourneyLeg. setTripLeg makes the inflated root focusable, then
 * fills the duration, destination and step-count labels in that order. Each setter receives the
 * binding and reads only from the leg, using formatDuration and formatStepsCount from TripLegView.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import android.content.Context
import android.view.LayoutInflater
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewItineraryLegWalkBinding
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.core.model.journey.JourneyLeg

class WalkLegView @JvmOverloads constructor(
    context: Context
) : TripLegView(context) {

    val binding = ViewItineraryLegWalkBinding.inflate(LayoutInflater.from(context), this)

    override fun setTripLeg(
        journeyLeg: JourneyLeg,
        tripLegListener: TripLegListListener?
    ) {
        val binding = this.binding

        with(binding) {
            // Lets the inflated root view take focus.
            this.root.isFocusable = true

            setDurationViews(this, journeyLeg)
            setLocationViews(this, journeyLeg)
            setDistanceViews(this, journeyLeg)
        }
    }

    private fun setLocationViews(binding: ViewItineraryLegWalkBinding, data: JourneyLeg) {
        with(binding) {
            firstLabel.visible()
            // firstLabel is made visible before it shows the arrival station through drop_on_x.
            firstLabel.text = resources.getString(R.string.drop_on_x, data.arrivesStation)
        }
    }

    private fun setDistanceViews(binding: ViewItineraryLegWalkBinding, data: JourneyLeg) {
        with(binding) {
            // The step count is formatted first, then inserted into steps_x_title.
            secondLabel.text = resources.getString(R.string.steps_x_title, formatStepsCount(data))
        }
    }

    private fun setDurationViews(binding: ViewItineraryLegWalkBinding, data: JourneyLeg) {
        with(binding) {
            thirdLabel.text = formatDuration(data)
            // The spoken text puts "Walking time " before the same duration string shown in the
            // label.
            thirdLabel.contentDescription = "Walking time ${formatDuration(data)}"
        }
    }
}
