package com.brivivel.sydera.views.purchase

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.order.CustomerOrder
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.Baskets

/** The purchase history screen lists the signed-in customer's paid orders, or its empty state. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    private class View : PurchaseHistoryView {
        val shown = ArrayList<String>()
        var orders: List<CustomerOrder>? = null
        override fun showErrorMessage() { shown += "error" }
        override fun setEmptyStateVisible(visibility: Boolean) { shown += "empty" }
        override fun showLoggedInState(isUserLoggedIn: Boolean) {}
        override fun showPurchasedTickets(customerOrders: List<CustomerOrder>) { orders = customerOrders }
        override fun setLoading(showLoading: Boolean) {}
        override fun setUpToolbar() {}
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    private fun showHistory(): View {
        val view = View()
        PurchaseHistoryPresenter(app).bindView(view, null)
        SignedIn.await { view.shown.isNotEmpty() || view.orders != null }
        return view
    }

    @Test
    fun paidOrdersAreListed() {
        val product = backend.retail.products.first { it.code == "WEST-AD-DAY" }
        backend.baskets.orders["o1"] = Baskets.Order(
            "o1", "c0ffee00-0000-4000-8000-000000000001", "MR-1", "t1", listOf(Baskets.Item("i1", product)), 4.5, 0L
        )
        val orders = showHistory().orders!!
        assertEquals(listOf("MR-1"), orders.map { it.merchantReference })
        assertEquals("Adult Day", orders[0].orderItem?.ticket?.ticketName)
    }

    @Test
    fun noOrdersShowsTheEmptyState() {
        assertTrue(showHistory().shown.contains("empty"))
    }
}
