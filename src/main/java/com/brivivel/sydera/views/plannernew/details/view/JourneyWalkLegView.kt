package com.brivivel.sydera.views.plannernew.details.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewJourneyWalkLegBinding
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.visible
import java.util.Date

/**
 * Walking leg of the journey details, the counterpart of JourneyBusLegView: where the walk starts,
 * how long it takes and where it ends. The same view, through setDestination, closes the list with
 * the journey's destination.
 */
class JourneyWalkLegView : ConstraintLayout {
    private val binding = ViewJourneyWalkLegBinding.inflate(LayoutInflater.from(context), this, true)

    private var showOnMapListener: (() -> Unit)? = null
    fun setShowOnMapListener(listener: () -> Unit) { showOnMapListener = listener }

    constructor(context: Context) : super(context)

    /**
     * nextLegDeparture is when the following leg sets off (null for the last leg); it is shown as
     * the time at the end of the walk. The first leg starts at the journey origin, so it has no
     * line coming from above.
     */
    fun setLeg(
        leg: Leg,
        nextLegDeparture: Date?,
        isFirstLeg: Boolean,
        isPreviousLegBrivivel: Boolean,
        isPreviousLegCancelled: Boolean
    ) {
        val startTime = leg.start?.scheduledTime?.stringToDate()
        binding.departureText.text = startTime?.let { DateUtils().formatTimeLondon(it) } ?: ""
        binding.fromText.text = leg.from?.stop?.desc ?: leg.from?.name ?: ""

        if (isFirstLeg) {
            visible(binding.pointIcon)
            gone(binding.stopIcon)
            gone(binding.timelineView)
        } else {
            gone(binding.pointIcon)
            visible(binding.stopIcon)
            binding.stopIcon.setImageResource(if (isPreviousLegBrivivel) R.drawable.circle_yellow else R.drawable.circle_white)
            visible(binding.timelineView)
        }

        // A walk has no intermediate stops.
        gone(binding.stopsGroup)

        val startTimeString = leg.start?.scheduledTime
        val endTimeString = leg.end?.scheduledTime
        if (startTimeString != null && endTimeString != null) {
            binding.durationText.text = DateUtils().formatDurationWithUnits(
                endTimeString.stringToDate().time - startTimeString.stringToDate().time,
                context.getString(R.string.details_activity_duration_hours_format),
                context.getString(R.string.details_activity_duration_minutes_format)
            )
        }

        binding.toText.text = leg.to?.stop?.desc ?: leg.to?.name ?: ""
        binding.arrivalTimeText.text = nextLegDeparture?.let { DateUtils().formatTimeLondon(it) } ?: ""

        binding.warningCard.visibility = if (isPreviousLegCancelled) VISIBLE else GONE

        binding.root.setOnClickListener { showOnMapListener?.invoke() }
    }

    /**
     * Only the end point of the last leg: the journey's destination and its arrival time.
     */
    fun setDestination(lastLeg: Leg) {
        gone(binding.departureText)
        gone(binding.fromText)
        gone(binding.durationText)
        gone(binding.walkLineView)
        gone(binding.stopsGroup)
        gone(binding.stopIcon)
        gone(binding.timelineView)
        gone(binding.warningCard)
        visible(binding.pointIcon)
        binding.toText.text = lastLeg.to?.stop?.desc ?: lastLeg.to?.name ?: ""
        val arrivalTime = lastLeg.end?.scheduledTime?.stringToDate()
        binding.arrivalTimeText.text = arrivalTime?.let { DateUtils().formatTimeLondon(it) } ?: ""
    }
}
