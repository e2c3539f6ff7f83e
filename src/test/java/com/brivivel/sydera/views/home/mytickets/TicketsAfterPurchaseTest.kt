package com.brivivel.sydera.views.home.mytickets

import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsQuery
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsRequest
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsResponse
import com.brivivel.sydera.persistence.TicketsDatabase
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.Baskets
import stubs.backend.obj

/** A corporate customer's recent tickets, as the buy-ticket screen's recent list asks for them (not yet driven on screen). */
@RunWith(RobolectricTestRunner::class)
class TicketsAfterPurchaseTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val rider = "c0ffee00-0000-4000-8000-000000000001"

    @Before
    fun setUp() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
        SignedIn.signIn(LoginPresenter(app))
    }

    @After
    fun tearDown() {
        backend.stop()
        // the tickets database outlives the test's application: leave it empty for the next test
        Thread { TicketsDatabase.getDatabase(app).clearAllTables() }.apply { start() }.join()
    }

    /** A ticket the rider bought earlier (on any device): a paid order in the backend only. */
    private fun bought(code: String, corporate: Boolean = false): String {
        val item = Baskets.Item("i-$code", backend.retail.products.first { it.code == code })
        backend.baskets.orders["o-$code"] = Baskets.Order("o-$code", rider, "MR-$code", "t1", listOf(item), item.product.price, backend.clock.millis(), corporate)
        return item.uuid
    }

    /** The component a screen of the tab activity is injected from. */
    private fun components(fragment: Fragment) =
        app.createFragmentComponents(app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get()), fragment)

    @Test
    fun aCorporateCustomerGetsRecentCorporateTickets() {
        backend.state.accounts[rider]!!.corporate = obj("schemeId" to "ACME01", "companyName" to "Acme")
        bought("WEST-AD-SGL")
        val item = bought("WEST-AD-DAY", corporate = true)
        val screen = RecentlyPurchasedFragment().also { components(it).inject(it) }
        assertTrue(screen.customerAccountManager.updateCorporateStatus(false))
        // the query as the buy-ticket screen's recent list sends it
        val query = GetCustomersRecentMobileTicketsQuery(GetCustomersRecentMobileTicketsRequest(rider, app.getString(R.string.recently_purchased_brand_token)))
        val recent = screen.orderServiceRepository.getRecentMobileTickets(query) as GetCustomersRecentMobileTicketsResponse
        assertEquals(listOf(item), recent.tickets?.orderItems?.map { it.orderItemUuid })
    }

}
