/*
 * Shows the stops of one bus leg as timeline rows in a RecyclerView. Each row gets the stop name
 * and its scheduled arrival time, formatted through DateUtils. The icon and line colour come from
 * the constructor flags, so they are the same for every row. The row's styling is then picked from
 * the stop's cancelled state and showBusWillNotStop, and the connecting line is hidden on the last
 * row.
 */
package com.brivivel.sydera.views.plannernew.details.view

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewJourneyBusLegPointBinding
import com.brivivel.sydera.model.planner.Place
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.visible

/**
 * Every row uses the same isStart, isEnd and showBusWillNotStop values, so a single adapter
 * instance describes one kind of leg segment.
 */
class BusLegPointsAdapter(
    private val steps: List<Place>,
    private val isStart: Boolean,
    private val showBusWillNotStop: Boolean,
    private val isEnd: Boolean
) : RecyclerView.Adapter<BusLegPointsAdapter.StepViewHolder>() {

    class StepViewHolder(val binding: ViewJourneyBusLegPointBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = ViewJourneyBusLegPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepViewHolder(binding)
    }

    /**
     * The row count matches the list exactly, and the last-row check below depends on that.
     */
    override fun getItemCount(): Int = steps.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val step = steps[position]
        holder.binding.apply {
            detailText.text = step.name
            // If there is no arrival or no scheduled time, scheduledDate stays null and the elvis
            // below leaves the time label empty.
            val scheduledDate = step.arrival?.scheduledTime?.let { it.stringToDate() }
            labelText.text = scheduledDate
                ?.let { DateUtils().formatTimeLondon(scheduledDate) }
                ?: ""
            // Drawable resource ids for the start point and an intermediate point
            iconImage.setImageResource(
                if (isStart) {
                    // The icon depends only on isStart; isEnd has no effect on it.
                    R.drawable.bus_leg_points_value
                } else
                    R.drawable.bus_leg_points_value_2
            )

            // Apply start/end modifiers to the timeline view
            val color = when {
                // The order of these branches matters. With isStart and isEnd both true, the first
                // branch fails on !isEnd, so the end colour is used.
                isStart && !isEnd -> R.color.bus_leg_points_color
                isEnd -> R.color.bus_leg_points_color_2
                else -> R.color.bus_leg_points_color_3
            }
            verticalLine.setColor(color)

            when {
                // Cancelled stop with the "bus will not stop" label
                step.isCancelled && showBusWillNotStop -> {
                    // When the label is shown, both texts stay in the normal colour but get struck
                    // through, and the generic cancelled label gives way to the will-not-stop
                    // label.
                    detailText.setTextColor(this.root.context.getColor(R.color.journey_planner_new_loading))
                    labelText.setTextColor(this.root.context.getColor(R.color.journey_planner_new_loading))
                    detailText.paintFlags = detailText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    labelText.paintFlags = labelText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    cancelledLabel.gone()
                    busWillNotStoplabel.visible()
                    expTimeLabel.invisible()
                }
                // Without the label, the strike-through is kept and the texts are dimmed with a
                // separate colour.
                step.isCancelled && !showBusWillNotStop -> {
                    detailText.paintFlags = detailText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    detailText.paintFlags = detailText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    detailText.setTextColor(this.root.context.getColor(R.color.bus_leg_points_paint_flags))
                    labelText.setTextColor(this.root.context.getColor(R.color.bus_leg_points_paint_flags))
                    labelText.paintFlags = labelText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    busWillNotStoplabel.gone()
                    expTimeLabel.invisible()
                }
                else -> {
                    detailText.setTextColor(this.root.context.getColor(R.color.journey_planner_new_loading))
                    labelText.setTextColor(this.root.context.getColor(R.color.journey_planner_new_loading))
                    // Holders are recycled, so a row that once showed a cancelled stop would
                    // otherwise keep its strike-through. Clearing the flag bit resets it without
                    // touching other paint flags.
                    detailText.paintFlags = detailText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    labelText.paintFlags = labelText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    busWillNotStoplabel.gone()
                    cancelledLabel.gone()
                    // scheduledDate may be null here when the stop has no scheduled arrival.
                    expTimeLabel.setExpectedDepartureTimes(
                        scheduledDate,
                        step.estimatedDepartureTime
                    )
                }
            }
            // The last row has no line below it. For example, with 3 steps, position 2 gives 2 + 1
            // == 3, so the line becomes GONE.
            verticalLine.visibility = if (position + 1 == steps.size) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
