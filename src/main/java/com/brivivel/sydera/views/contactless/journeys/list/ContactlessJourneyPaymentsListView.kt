/*
 * Lists the operations on the weekly contactless journeys screen: journeys with total savings,
 * empty and no-operational-day states, week navigation, refresh state, going back and an
 * unavailable alert.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import com.brivivel.sydera.views.contactless.uimodel.DayJourneysUIModel

interface ContactlessJourneyPaymentsListView {
    fun showJourneys(operationalDays: List<DayJourneysUIModel>, totalSavings: Float)
    fun showEmptyState()
    fun hideEmptyState()
    fun showNextWeek()
    fun goToPreviousWeek()
    fun goToNextWeek()

    fun setRefreshing(isRefreshing: Boolean)

    fun showWeek(firstDayOfSelectedWeek: String, weekIndex: Int)
    fun navigateBack()
    fun showJourneysNotAvailableAlert()

    fun showNoOperationalDays(noOperationalDays: Boolean)
}
