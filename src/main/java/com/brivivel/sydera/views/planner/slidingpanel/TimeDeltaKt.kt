package com.brivivel.sydera.views.planner.slidingpanel

import com.brivivel.sydera.utils.formatHHmm
import java.util.Date

/**
 * Compares the scheduled time with a live estimate; for example 10:05:10 against 10:05:50 is
 * ON_TIME, 10:04 against 10:05 is EARLY.
 */
fun Date.timeDeltaOf(scoreboardTimestamp: Date?) = when {
    scoreboardTimestamp == null -> TimeDelta.NO_DATA
    // Only hours and minutes are compared, so a difference in seconds still counts as on time.
    this.formatHHmm() == scoreboardTimestamp.formatHHmm() -> TimeDelta.ON_TIME
    // Reached only when the HH:mm strings differ, so equal instants never land here.
    this.before(scoreboardTimestamp) -> TimeDelta.EARLY
    else -> TimeDelta.LATE
}
