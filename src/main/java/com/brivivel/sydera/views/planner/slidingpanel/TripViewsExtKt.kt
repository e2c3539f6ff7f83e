/*
 * Shows a live estimate beside a scheduled time. When the two differ in hour or minute, the
 * scheduled time is struck through and the expected time shows in the disruption colour with
 * matching accessibility text. Otherwise, including when there is no estimate, the expected view
 * is hidden.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import java.util.Date

fun updateExpectedTime(
    scTimeView: TextView,
    scExpectedTimeView: TextView,
    departsTime: Date,
    scEstimateTime: Date?
) {
    // For example, 10:05 against 10:07 gives LATE, while 10:05:10 against 10:05:50 gives ON_TIME.
    when (departsTime.timeDeltaOf(scEstimateTime)) {
        TimeDelta.EARLY, TimeDelta.LATE -> {
            // The estimate is non-null here because null yields NO_DATA. Early and late both use
            // the same delayed string.
            val expectedTime = DateUtils().formatTimeLondon(scEstimateTime) ?: ""
            scTimeView.paintFlags = scTimeView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            scExpectedTimeView.visibility = View.VISIBLE
            scExpectedTimeView.setTextColor(scExpectedTimeView.context.getColor(R.color.service_disruption_color))
            scExpectedTimeView.text = scExpectedTimeView.context.getString(R.string.sc_expected_delayed, expectedTime)
            scExpectedTimeView.contentDescription = scExpectedTimeView.context.getString(
                R.string.sc_expected_delayed_content_description,
                expectedTime
            )
        }

        else ->
            scExpectedTimeView.visibility = View.GONE
    }
}
