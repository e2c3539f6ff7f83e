/*
 * Screen operations PurchaseHistoryPresenter calls: toolbar and list setup, loading and
 * empty-state toggles, the order list itself and the login prompt.
 */
package com.brivivel.sydera.views.purchase

import com.brivivel.sydera.model.order.CustomerOrder

interface PurchaseHistoryView {
    fun showLoginPrompt()

    fun setEmptyStateVisible(visibility: Boolean)

    fun setUpPurchasedTicketsList(showSavings: Boolean)

    fun showPurchasedTickets(customerOrders: List<CustomerOrder>)

    fun setLoading(showLoading: Boolean)

    fun setUpToolbar()
}
