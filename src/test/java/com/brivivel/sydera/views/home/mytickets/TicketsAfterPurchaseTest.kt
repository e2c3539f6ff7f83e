package com.brivivel.sydera.views.home.mytickets

import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsQuery
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsRequest
import com.brivivel.sydera.model.order.GetCustomersRecentMobileTicketsResponse
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.persistence.TicketsDatabase
import com.brivivel.sydera.uimodel.ratemyride.RateMyRideUiModel
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.buy.RecentlyPurchasedFragment
import com.brivivel.sydera.views.home.mytickets.transfer.QRTicketTransferFragment
import com.brivivel.sydera.views.ratemyride.RateMyRideDialog
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.Baskets
import stubs.backend.State
import stubs.backend.obj

/** What a customer does with tickets already bought: QR tickets, transfer, refund, corporate recent tickets, the ride survey. */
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

    /** The my-tickets presenter bound to a view that keeps the last upcoming list and refund results. */
    private class MyTickets {
        var upcoming: List<PurchasedTicketStamp> = emptyList()
        val refunds = ArrayList<Boolean>()
        val presenter = MyTicketsPresenter()

        init {
            val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyTicketsPresenter.MyTicketsView::class.java)) { _, method, args ->
                @Suppress("UNCHECKED_CAST")
                when (method.name) {
                    "showUpcomingTickets" -> upcoming = args[0] as List<PurchasedTicketStamp>
                    "onOrderDeactivateFinished", "onBundleOrderDeactivateFinished" -> refunds += args[0] as Boolean
                }
                null
            } as MyTicketsPresenter.MyTicketsView
            presenter.bindView(view, null)
        }
    }

    @Test
    fun qrTicketsBoughtElsewhereAreListed() {
        val item = bought("WEST-AD-WK")
        val screen = MyTickets()
        SignedIn.await { screen.upcoming.isNotEmpty() }
        assertEquals(listOf(item), screen.upcoming.map { it.orderItemUuid })
        assertTrue(screen.upcoming.single().isQrTicket)
    }

    @Test
    fun aTransferMovesTheTicketToTheAccountOfTheEmailGiven() {
        val friend = State.Account("f0000000-0000-4000-8000-000000000002", "friend@example.test", "Friend-Pass-1", "Fay", "Friend")
        backend.state.accounts[friend.customerUuid] = friend
        val item = bought("WEST-AD-WK")
        val orderManager = QRTicketTransferFragment().also { components(it).inject(it) }.orderManager
        assertEquals(false, orderManager.transferTickets(item, "nobody@example.test")?.result)
        assertEquals(true, orderManager.transferTickets(item, "friend@example.test")?.result)
        assertEquals(emptyList<Any>(), orderManager.getQrTickets().orderItems)
        assertEquals(friend.customerUuid, backend.orders.owners[item])
    }

    @Test
    fun aRefundedTicketIsListedRefundPending() {
        bought("WEST-AD-WK")
        val screen = MyTickets()
        SignedIn.await { screen.upcoming.isNotEmpty() }
        screen.presenter.refundOrderItem(screen.upcoming.single().orderItem!!)
        SignedIn.await { screen.refunds.isNotEmpty() && screen.upcoming.single().orderItem!!.isRefundPending }
        assertEquals(listOf(true), screen.refunds)
        assertTrue(screen.upcoming.single().orderItem!!.isRefundPending)
    }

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

    @Test
    fun anAnsweredRideSurveyIsNotOfferedAgain() {
        val item = bought("WEST-AD-WK")
        val orderManager = MyTicketsPresenter().orderManager
        orderManager.activateTicket(null, null, item, null)
        val survey = orderManager.getQrTickets().canTakeSurvey!!
        val dialog = RateMyRideDialog().also { components(it).inject(it) }
        dialog.presenter.onLinkTapped(RateMyRideUiModel(survey.surveyId, survey.ticketName, survey.ticketUuid, survey.durationCategory,
            survey.ticketProductType, survey.ticketPassengerClass))
        SignedIn.await { orderManager.getQrTickets().canTakeSurvey == null }
        assertNull(orderManager.getQrTickets().canTakeSurvey)
    }
}
