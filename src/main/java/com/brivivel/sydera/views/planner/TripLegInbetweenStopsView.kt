/*
 * Shows one intermediate stop of an itinerary leg as a formatted time and a name. onFinishInflate
 * inflates the inner layout once and looks up the two SCTextView children. setData then fills
 * them. If setData runs before inflation, both references are still null and nothing changes.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.views.common.component.SCTextView

class TripLegInbetweenStopsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var inflated: Boolean = false
    var time: SCTextView? = null
    var name: SCTextView? = null

    override fun onFinishInflate() {

        // Inflate the layout only once
        if (!inflated) {
            inflated = true
            // Passing this as the root attaches the inflated layout's views as children of this
            // LinearLayout.
            View.inflate(context, R.layout.layout_leg_signpost_inbetween_stops, this)

            time = findViewById(R.id.time)
            name = findViewById(R.id.name)
        }

        super.onFinishInflate()
    }

    fun setData(itineraryLegEmbarkationPoint: ItineraryLeg.ItineraryLegEmbarkationPoint) {
        this.time?.let {
            val dateUtils = DateUtils()

            // The time is shown in 24-hour HH:mm form, for example 14:05, with no date part.
            it.text = dateUtils.formatDate("HH:mm", itineraryLegEmbarkationPoint.time)
        }
        this.name?.let {
            it.text = itineraryLegEmbarkationPoint.name
        }
        this.name?.invalidate()
    }

    companion object {}
}
