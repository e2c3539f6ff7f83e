/*
 * Result of comparing a scheduled time with a live estimate, including no estimate.
 */
package com.brivivel.sydera.views.planner.slidingpanel

enum class TimeDelta {
    ON_TIME,
    EARLY,
    LATE,
    NO_DATA
}
