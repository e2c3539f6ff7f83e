package com.brivivel.sydera.views.purchase

import com.brivivel.sydera.model.order.CustomerOrder

/**
 * Screen contract driven by PurchaseHistoryPresenter. All calls go through dispatchViewChange.
 */
interface PurchaseHistoryView {
    fun showErrorMessage()

    fun setEmptyStateVisible(visibility: Boolean)

    fun showLoggedInState(isUserLoggedIn: Boolean)

    fun showPurchasedTickets(customerOrders: List<CustomerOrder>)

    fun setLoading(showLoading: Boolean)

    fun setUpToolbar()
}
