/*
 * Fills a status text view by comparing scheduled and expected departure through timeDeltaOf. On
 * time gives a petrol tick message; early or late gives a pink clock with the expected time; any
 * other result hides the view but keeps its space.
 */
package com.brivivel.sydera.views.plannernew.details.view

import androidx.core.content.ContextCompat
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.planner.slidingpanel.TimeDelta
import com.brivivel.sydera.views.planner.slidingpanel.timeDeltaOf
import java.util.Date

fun SCTextView.setExpectedDepartureTimes(scheduledTime: Date?, expectedScheduledTime: Date?) {
    // Made visible up front, and only the fallback branch makes it invisible again.
    visible(this)

    // A null scheduled time skips the comparison and gives NO_DATA, which lands in the invisible
    // branch.
    val delta = scheduledTime?.let { it.timeDeltaOf(expectedScheduledTime) } ?: TimeDelta.NO_DATA
    when (delta) {
        TimeDelta.ON_TIME -> {
            visible(this)
            setText(R.string.leg_details_expected_on_time_description)
            this.contentDescription = this.text
            setTextColor(ContextCompat.getColor(context, R.color.petrol_2))
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_tick_green), null, null, null)
        }
        TimeDelta.EARLY,
        TimeDelta.LATE -> {
            // A null formatted result becomes an empty string inside the message.
            val expectedDepartureTime = DateUtils().formatTimeLondon(expectedScheduledTime) ?: ""
            visible(this)
            text = this.context.getString(R.string.leg_details_expected_descriptions, expectedDepartureTime)
            // The spoken description uses its own accessibility string rather than the displayed
            // text.
            this.contentDescription = context.getString(R.string.leg_details_expected_descriptions_accessibility, expectedDepartureTime)

            setTextColor(ContextCompat.getColor(context, R.color.pink_text))
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_clock_pink), null, null, null)
        }
        else -> invisible(this)
    }
}
