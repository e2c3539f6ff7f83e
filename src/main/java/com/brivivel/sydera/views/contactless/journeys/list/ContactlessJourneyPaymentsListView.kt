package com.brivivel.sydera.views.contactless.journeys.list

import com.brivivel.sydera.views.contactless.uimodel.DayJourneysUIModel

/**
 * Screen contract for journeys grouped by operational day. totalSavings is passed together with
 * the day list.
 */
interface ContactlessJourneyPaymentsListView {
    fun showJourneys(list: List<DayJourneysUIModel>, totalSavings: Float)
    fun showEmptyState()
    fun hideEmptyState()
    fun showNextWeek()
    fun hideLoading()
    fun showError()

    fun setRefreshing(isRefreshing: Boolean)

    fun showCapReached(label: String, timeSpentCount: Int)
    fun showRefundInfo()
    fun hideRefundInfo()

    fun setRefundEnabled(isEnabled: Boolean)
}
