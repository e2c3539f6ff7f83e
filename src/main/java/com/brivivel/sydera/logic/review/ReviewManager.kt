package com.brivivel.sydera.logic.review

/**
 * Counters and thresholds that decide when the app offers a review or NPS prompt.
 */
interface ReviewManager {
    fun incrementMapScreenVisitCounter()

    fun isMapScreenThresholdMet(): Boolean

    fun incrementJourneyPlannedCounter()

    fun isJourneyPlannedThresholdMet(): Boolean

    fun incrementTicketPurchaseCounter()

    fun isTicketPurchaseThresholdReached(): Boolean

    fun incrementFavoriteAddedCounter()

    fun isFavoritesThresholdMet(): Boolean

    fun incrementNpsAndSessionReviewCounters()

    fun isNoAppReviewInSession(): Boolean

    fun shouldShowNpsReview(): Boolean

    fun isAppReviewDismissedRecently(): Boolean
}
