/*
 * Derives the current time from a saved clock reading plus the realtime elapsed since, e.g. saved
 * 1000 at elapsed 500 with elapsed now 800 gives 1300.
 */
package com.brivivel.sydera.utils

import android.os.SystemClock
import java.util.Calendar
import java.util.Date

fun Calendar.getCurrentTime(savedTimeMillis: Long, savedElapsedRealtime: Long): Date {
    // Saved time -1 with elapsed -1 or 0 leaves the calendar's own time.
    if (savedTimeMillis == -1L && savedElapsedRealtime in -1L..0L) {
        return this.time
    }
    val realTimeMillis = SystemClock.elapsedRealtime() - savedElapsedRealtime + savedTimeMillis
    this.timeInMillis = realTimeMillis
    return this.time
}
