/*
 * Binds each leg of an itinerary to one row: scheduled start and end times, the from and to place
 * names, a mode icon, a route badge and a detail line. The leg's mode decides the layout. Walk
 * legs show a rounded minute count and the distance in miles. Bus, coach and subway legs show the
 * scheduled duration with a clock icon. Any other mode hides the icon. The Brivivel flag picks the
 * bus icon and the badge's background and text colour. Times are shown through DateUtils as London
 * time.
 */
package com.brivivel.sydera.views.plannernew.legdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewLegDetailsBinding
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.component.SCTextView
import java.util.Locale
import java.util.concurrent.TimeUnit

class LegListAdapter(private val legs: List<Leg>) :
    RecyclerView.Adapter<LegListAdapter.LegItemViewHolder>() {

    class LegItemViewHolder(val binding: ViewLegDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegItemViewHolder {
        val binding = ViewLegDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LegItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return legs.size
    }

    override fun onBindViewHolder(holder: LegItemViewHolder, position: Int) {
        val leg = legs[position]
        val binding = holder.binding

        // operatorName gets the formatted start time and arrivalTime the end time. A missing time
        // leaves the text empty, so nothing carries over from a recycled row.
        binding.operatorName.text = leg.start?.scheduledTime?.stringToDate()?.let {
            DateUtils().formatTimeLondon(it)
        } ?: ""
        binding.arrivalTime.text = leg.end?.scheduledTime?.stringToDate()?.let {
            DateUtils().formatTimeLondon(it)
        } ?: ""
        binding.serviceName.text = leg.from?.name
        binding.departureTime.text = leg.to?.name

        val belongsToBrivivel = leg.isBrivivelLeg

        // Each branch sets visibility explicitly because recycled holders keep the state of the
        // previous leg.
        binding.busIcon.visible()
        when (leg.mode) {
            Mode.WALK -> {
                binding.clockIcon.gone()
                binding.timeLabel.visible()
                // In walk rows, timeLabel carries the minutes and legInfo carries the distance,
                // with empty text when the distance is null.
                binding.timeLabel.text = formatWalkDuration(leg)
                binding.busLabel.gone()
                binding.busIcon.setImageResource(R.drawable.ic_walking_black)
                binding.legInfo.text = leg.distance?.let { formatDistance(it) } ?: ""
            }
            // Bus and coach share one layout; only the icon depends on ownership.
            Mode.BUS, Mode.COACH -> {
                binding.clockIcon.visible()
                binding.timeLabel.gone()
                binding.busLabel.visible()
                binding.busIcon.setImageResource(
                    if (belongsToBrivivel) R.drawable.ic_bus_brivivel
                    else R.drawable.ic_bus_other
                )
                setTimeDuration(binding.legInfo, leg)
            }
            Mode.SUBWAY -> {
                binding.clockIcon.visible()
                binding.timeLabel.gone()
                binding.busLabel.visible()
                binding.busIcon.setImageResource(R.drawable.ic_london_underground)
                setTimeDuration(binding.legInfo, leg)
            }
            else -> {
                binding.clockIcon.visible()
                binding.timeLabel.gone()
                // Other modes set no icon image and hide the icon instead.
                binding.busIcon.gone()
                binding.busLabel.visible()
                setTimeDuration(binding.legInfo, leg)
            }
        }
        // The badge colours are applied for every mode, including walk, where the badge is hidden.
        binding.busLabel.apply {
            val backgroundDrawable = if (belongsToBrivivel) {
                R.drawable.shape_circle_grey
            } else {
                R.drawable.shape_circle_green
            }
            setBackgroundResource(backgroundDrawable)
            val textColor = if(belongsToBrivivel) {
                R.color.purple_500
            } else {
                R.color.black
            }
            setTextColor(ContextCompat.getColor(context, textColor))
        }
        // The route's short name, or empty when the leg has no route.
        binding.busLabel.text = leg.route?.shortName ?: ""
    }

    /**
     * Adds 30 seconds before truncating to minutes, which rounds to the nearest minute. For
     * example, 269000 ms plus 30000 gives 4 minutes, and 270000 ms plus 30000 gives 5. Any result
     * of zero or less, such as a walk under 30 seconds, shows "1". Returns null when either
     * scheduled time is missing.
     */
    private fun formatWalkDuration(leg: Leg): String? {
        return leg.run {
            if (mode == Mode.WALK) {
                val start = start?.scheduledTime
                val end = end?.scheduledTime

                if (start != null && end != null) {
                    val duration = TimeUnit.MILLISECONDS.toMinutes(
                        end.stringToDate().time - start.stringToDate().time
                                + TimeUnit.SECONDS.toMillis(30)
                    )
                    if (duration > 0) duration.toString() else "1"
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Formats a distance in metres as miles, never showing less than 0.1 miles.
     */
    private fun formatDistance(distance: Double): String {
        // 1609.344 metres make one mile. For example, 2000 m gives 1.24, shown as "1.2 miles", and
        // 100 m gives 0.06, shown as "0.1 miles". Locale.UK fixes the decimal point as a dot.
        val miles: Double =  distance / 1609.344
        return if (miles < 0.1) String.format(Locale.UK, "%.1f miles", 0.1)
        else String.format(Locale.UK, "%.1f miles", miles)
    }

    private fun setTimeDuration(view: SCTextView, leg: Leg) {
        val start = leg.start?.scheduledTime
        val end = leg.end?.scheduledTime
        // If either time is missing, the text is cleared.
        if (start != null && end != null) {
            // End minus start in milliseconds is passed together with the localized hour and
            // minute unit labels. The wording of the result comes from DateUtils.
            view.text = DateUtils().formatDurationWithUnits(
                end.stringToDate().time - start.stringToDate().time,
                view.context.getString(R.string.hour_lower),
                view.context.getString(R.string.minute_short),
            )
        } else {
            view.text = ""
        }
    }
}
