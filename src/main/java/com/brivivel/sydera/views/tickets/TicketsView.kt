/*
 * Contract the tickets presenter drives: basket button, empty or list state, and offline-interval
 * text.
 */
package com.brivivel.sydera.views.tickets

import com.brivivel.sydera.basemvp.BaseView

interface TicketsView : BaseView {
    fun setBasketButtonVisibility(isVisible: Boolean, count: String)
    fun showNoTicketsState()
    fun showTicketsList()
    fun showOfflineInterval(formattedInterval: String)
}
