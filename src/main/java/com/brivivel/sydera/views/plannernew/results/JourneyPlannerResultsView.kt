/*
 * The results screen implements this contract so the presenter can send it search results, loading
 * state, the journey summary and favourite status.
 */
package com.brivivel.sydera.views.plannernew.results

import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.model.tickets.PassengerClassFilters

interface JourneyPlannerResultsView : BaseView {

    fun showItinerary(planConnection: PlanConnection)

    /**
     * res is an Android string resource id.
     */
    fun showMessageRes(res: Int)

    fun showLoading()

    fun hideLoading()

    fun setJourneyInfo(
        originText: String?,
        destText: String?,
        dateText: String?,
        passengerFilters: PassengerClassFilters?
    )

    fun setFavouriteButtonState(isFavourite: Boolean)

}
