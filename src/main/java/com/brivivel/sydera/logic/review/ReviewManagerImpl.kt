/*
 * Counts user actions in UIPrefs and decides whether a review prompt or the NPS dialog may appear.
 * Each increment method reads the stored counter and writes back that value plus one. Each check
 * compares a counter against a fixed limit from the companion object. The NPS check also resets
 * its counter once the limit is hit. The dismissal check compares calendar dates in the device's
 * time zone and is turned off in debug builds.
 */
package com.brivivel.sydera.logic.review

import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.utils.BuildConfigHelper

import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

class ReviewManagerImpl(
    private val uiPrefs: UIPrefs,
    private val buildConfigHelper: BuildConfigHelper
) : ReviewManager {

    /**
     * Despite the MAX names, most of these limits are minimums that a counter must reach. Only the
     * NPS and app-review values act as upper bounds, checked with a strict less-than.
     */
    companion object {
        private const val MAP_CHECK_MAX_VALUE = 5
        private const val JP_CHECK_MAX_VALUE = 5
        private const val TP_CHECK_MAX_VALUE = 3
        private const val NPS_REVIEW_DIALOG_MAX_VALUE = 3
        private const val APP_REVIEW_MAX_VALUE = 1
        private const val FAVORITES_MAX_VALUE = 3
        private const val USER_SESSION_MAX_VALUE = 1
        private const val INACTIVITY_AFTER_REVIEW_DAYS = 90
    }

    override fun incrementMapScreenVisitCounter() {
        val current = uiPrefs.mapScreenVisitCounter().get()
        uiPrefs.edit().setMapScreenVisitCounter(current + 1)
    }

    override fun isMapScreenThresholdMet(): Boolean {
        val current = uiPrefs.mapScreenVisitCounter().get()
        // For example, the fifth recorded visit gives 5 >= 5 and meets the threshold.
        return current >= MAP_CHECK_MAX_VALUE
    }

    override fun incrementJourneyPlannedCounter() {
        val current = uiPrefs.journeyPlannedCounter().get()
        uiPrefs.edit().setJourneyPlannedCounter(current + 1)
    }

    override fun isJourneyPlannedThresholdMet(): Boolean {
        val current = uiPrefs.journeyPlannedCounter().get()
        return current >= JP_CHECK_MAX_VALUE
    }

    override fun incrementTicketPurchaseCounter() {
        val current = uiPrefs.ticketPurchaseCounter().get()
        uiPrefs.edit().setTicketPurchaseCounter(current + 1)
    }

    override fun isTicketPurchaseThresholdReached(): Boolean {
        val current = uiPrefs.ticketPurchaseCounter().get()
        // The third purchase meets the threshold (3 >= 3).
        return current >= TP_CHECK_MAX_VALUE
    }

    override fun incrementFavoriteAddedCounter() {
        val current = uiPrefs.favoritesAddedCounter().get()
        uiPrefs.edit().setFavoriteAddedCounter(current + 1)
    }

    override fun isFavoritesThresholdMet(): Boolean {
        val current = uiPrefs.favoritesAddedCounter().get()
        val sessions = uiPrefs.appSessionsCounter().get()
        // Both conditions must hold: at least three favorites added and at least one app session
        // recorded.
        return current >= FAVORITES_MAX_VALUE && sessions >= USER_SESSION_MAX_VALUE
    }

    /**
     * Bumps two counters together, so after a single call in a fresh session
     * isNoAppReviewInSession returns false.
     */
    override fun incrementNpsAndSessionReviewCounters() {
        val current = uiPrefs.npsReviewDialogCounter().get()
        uiPrefs.edit().setNpsReviewCounter(current + 1)
        val appReviewsInSession = uiPrefs.appReviewsInCurrentSessionCounter().get()
        uiPrefs.edit().setAppReviewsInCurrentSessionCounter(appReviewsInSession + 1)
    }

    override fun isNoAppReviewInSession(): Boolean {
        val appReviews = uiPrefs.appReviewsInCurrentSessionCounter().get()
        // True only while the session counter is below 1, which means no review has been counted
        // in this session yet.
        return appReviews < APP_REVIEW_MAX_VALUE
    }

    // Resets the NPS dialog counter once the limit has been reached.
    override fun shouldShowNpsReview(): Boolean {
        val current = uiPrefs.npsReviewDialogCounter().get()
        val isDialogEligible = current < NPS_REVIEW_DIALOG_MAX_VALUE
        // Counters 0, 1 and 2 are eligible. At 3 this call returns false once and resets the
        // counter to 0, so the next check is eligible again.
        if (!isDialogEligible) uiPrefs.edit().setNpsReviewCounter(0)
        return isDialogEligible
    }

    override fun isAppReviewDismissedRecently(): Boolean {
        // The stored value is treated as epoch milliseconds and reduced to a local calendar date.
        val dismissedDate = Date(uiPrefs.appReviewDismissedDate().get()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val currentDate = Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Counts calendar days, not 24-hour spans. A dismissal at 23:59 checked at 00:01 the next
        // day already gives 1.
        val daysBetween = ChronoUnit.DAYS.between(dismissedDate, currentDate)
        // Debug builds always report false. Otherwise the window includes day 90 itself and ends
        // at day 91, and a dismissal date in the future gives a negative count, which also returns
        // true.
        return if (buildConfigHelper.isDebug()) false else daysBetween <= INACTIVITY_AFTER_REVIEW_DAYS
    }
}
