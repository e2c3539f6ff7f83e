package com.brivivel.sydera.views.home.mytickets

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.events.LoggedOutEvent
import com.brivivel.sydera.model.MerchantReference
import com.brivivel.sydera.persistence.TicketsDatabase
import com.brivivel.sydera.views.buy.ticketsviews.active.ActiveTicketFragment
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.ticketview.activeticketview.ActiveTicketView
import com.launchdarkly.sdk.android.LDClient
import io.reactivex.plugins.RxJavaPlugins
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import stubs.backend.Baskets
import stubs.backend.Orders
import stubs.backend.State
import stubs.backend.obj

/** The wallet from the drawer's Tickets: its sections, activating, transferring and refunding a ticket, the ride survey. */
@RunWith(RobolectricTestRunner::class)
class MyTicketsScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    private val rider = "c0ffee00-0000-4000-8000-000000000001"
    private val hour = 3600_000L

    @Before
    fun setUp() {
        clearTickets()
    }

    @After
    fun tearDown() {
        LDClient.FLAGS.clear()
        clearTickets()
    }

    /** The tickets database outlives the test's application: it starts and ends empty. */
    private fun clearTickets() = Thread { TicketsDatabase.getDatabase(OnScreen.app).clearAllTables() }.apply { start() }.join()

    /** A ticket ([code]: a QR one unless named) of a paid order (bought on any device), activated at [activatedAt] by this app or [by] another. */
    private fun bought(id: String, activatedAt: Long? = null, by: String? = null, code: String = "WEST-AD-WK", corporate: Boolean = false): String {
        val item = Baskets.Item("i-$id", backend.retail.products.first { it.code == code })
        backend.baskets.orders["o-$id"] = Baskets.Order("o-$id", rider, "MR-$id", "t1", listOf(item), item.product.price, System.currentTimeMillis() - hour, corporate)
        if (activatedAt != null) states[item.uuid] = Orders.ItemState().apply { this.activatedAt = activatedAt; activatedBy = by }
        return item.uuid
    }

    /** Signed in (or on [tab]), the drawer's Tickets, its tickets tab, until the wallet shows [text]. */
    private fun wallet(text: String, tab: TabActivity = OnScreen.start(signedIn = true)): TabActivity {
        OnScreen.drawer(tab, "Tickets")
        OnScreen.click(tab.getString(R.string.ticket_pager_tabs_tickets))
        OnScreen.awaitText(text)
        return tab
    }

    /** The stand-in's state of each bought ticket (its activation), as tickets used before the test left it. */
    private val states get() = ReflectionHelpers.getField<MutableMap<String, Orders.ItemState>>(backend.orders, "itemStates")

    private fun shown(id: Int) = OnScreen.find { it.id == id }.size

    @Test
    fun theWalletShowsActiveUnusedOtherDeviceAndExpiredTickets() {
        val now = System.currentTimeMillis()
        backend.clock = Clock.offset(Clock.systemUTC(), Duration.ofDays(-8))
        bought("unused")
        bought("active", activatedAt = now - hour)
        bought("elsewhere", activatedAt = now - hour, by = "another-app")
        // the stand-in's clock is 8 days behind: to it this week ticket is still active, to the app it ended a day ago
        bought("expired", activatedAt = now - 9 * 24 * hour)
        wallet("Adult Week")
        // the list's four sections (active, unused, on another device, expired) hold one ticket each
        OnScreen.await { (list().adapter as ConcatAdapter).adapters.map { it.itemCount } == listOf(1, 1, 1, 1) }
    }

    /** The wallet's list: its sections one after the other. */
    private fun list() = OnScreen.find { (it as? RecyclerView)?.adapter is ConcatAdapter }.single() as RecyclerView

    @Test
    fun aTicketWithoutQrPaidHereIsListedOnceItsReceiptComes() {
        bought("day", code = "WEST-AD-DAY")
        // the payment screen keeps the order's merchant reference until the app has its receipt
        val references = TicketsDatabase.getDatabase(OnScreen.app).merchantReferenceDao()
        val reference = MerchantReference(rider, Date(), Date(System.currentTimeMillis() + hour), "MR-day")
        Thread { references.insertReference(reference) }.apply { start() }.join()
        // the wallet shows it waiting to update (its own retry comes 30 s later); its Refresh fetches the receipt, which stores
        // the ticket, and the list shows it at once, with the banner gone
        wallet(OnScreen.app.getString(R.string.pending_tickets_title))
        OnScreen.click(OnScreen.app.getString(R.string.refresh))
        OnScreen.awaitText("Adult Day")
        assertEquals(1, (list().adapter as ConcatAdapter).adapters.sumOf { it.itemCount })
        assertTrue(OnScreen.texts(OnScreen.roots()).none { it == OnScreen.app.getString(R.string.pending_tickets_title) })
    }

    @Test
    fun aCorporateCustomersRecentTicketsOnTheBuyTabAreTheCorporateOnes() {
        backend.state.accounts[rider]!!.corporate = obj("schemeId" to "ACME01", "companyName" to "Acme")
        bought("own", code = "WEST-AD-SGL")
        bought("work", code = "WEST-AD-DAY", corporate = true)
        val tab = OnScreen.start(signedIn = true)
        OnScreen.drawer(tab, "Tickets")
        OnScreen.click(tab.getString(R.string.ticket_pager_tabs_buy_ticket))
        val recent = OnScreen.view<View>(R.id.fragment_container)
        OnScreen.await { OnScreen.texts(recent).any { it.contains("Adult Day") } }
        assertTrue(OnScreen.texts(recent).none { it.contains("Adult Single") })
    }

    @Test
    fun anActivatedTicketShowsOnTheActiveTicketScreenAndItsRowOpensItAgain() {
        val item = bought("new")
        val tab = wallet("Adult Week")
        OnScreen.click("Activate ticket")
        OnScreen.click("Keep in wallet")
        OnScreen.awaitText("MR-new-1")
        assertTrue(states[item]!!.activatedAt != null)
        // closed (back), the screen opens again from the ticket's row in the wallet's active section
        OnScreen.fragments(tab.supportFragmentManager).filterIsInstance<ActiveTicketFragment>().single().dialog!!.onBackPressed()
        OnScreen.await { OnScreen.texts(OnScreen.roots()).none { it.contains("MR-new-1") } }
        // the wallet lists the ticket as active once it has fetched the tickets again after the activation
        OnScreen.await { OnScreen.layOutLists(); list().findViewById<View>(R.id.secondaryButton) != null }
        list().findViewById<View>(R.id.secondaryButton).tap()
        OnScreen.awaitText("MR-new-1")
    }

    /** Signed out after the active ticket screen has closed, the closed screen hears nothing of it (it no longer listens). */
    @Test
    fun signingOutAfterTheActiveTicketScreenClosedTroublesNothing() {
        bought("out")
        val tab = wallet("Adult Week")
        OnScreen.click("Activate ticket")
        OnScreen.click("Keep in wallet")
        OnScreen.awaitText("MR-out-1")
        OnScreen.fragments(tab.supportFragmentManager).filterIsInstance<ActiveTicketFragment>().single().dialog!!.onBackPressed()
        OnScreen.await { OnScreen.fragments(tab.supportFragmentManager).none { it is ActiveTicketFragment } }
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        var signedOut = false
        val heard = OnScreen.app.bus.subscribe { if (it is LoggedOutEvent) signedOut = true }
        OnScreen.drawer(tab, R.id.drawerActionButton)
        OnScreen.await { signedOut }
        heard.dispose()
        assertEquals(emptyList<Throwable>(), errors)
    }

    /** Online, the active ticket screen shows the activated ticket's QR code, not the no-connection panel in its place. */
    @Test
    fun anActivatedQrTicketShowsItsCodeWhileOnline() {
        bought("qr")
        wallet("Adult Week")
        OnScreen.click("Activate ticket")
        OnScreen.click("Keep in wallet")
        OnScreen.awaitText("MR-qr-1")
        val ticket = OnScreen.find { it is ActiveTicketView }.single()
        OnScreen.await { ticket.findViewById<ImageView>(R.id.image).let { it.isShown && it.drawable != null } }
        assertFalse(ticket.findViewById<View>(R.id.busInformationLayout).isShown) // the no-connection panel
    }

    /**
     * The activation popup reads when the ticket starts: the day with its ordinal suffix and the time as they are. The
     * stand-in's tickets here start at 00:DD today (startOffsetFromMidnight, in minutes), DD being today's day, so the
     * day's number is also the minutes'.
     */
    @Test
    fun theActivationPopupReadsTheDayAndTimeTheTicketStarts() {
        val day = LocalDate.now().dayOfMonth
        val routes = ReflectionHelpers.getField<MutableMap<String, (BackendStandIn.Request) -> BackendStandIn.Response>>(backend, "routes")
        val path = routes.keys.single { it.endsWith("/getQrTickets-json") }
        val served = routes.getValue(path)
        routes[path] = { request ->
            served(request).let { BackendStandIn.Response(it.status, it.body.replace("\"fixedActiveDuration\":", "\"startOffsetFromMidnight\":$day,\"expireOffsetFromStart\":1440,\"fixedActiveDuration\":")) }
        }
        bought("timed")
        wallet("Adult Week")
        OnScreen.click("Activate ticket")
        OnScreen.awaitText("Keep in wallet")
        val suffix = if (day in 11..13) "th" else when (day % 10) { 1 -> "st"; 2 -> "nd"; 3 -> "rd"; else -> "th" }
        val validFrom = OnScreen.texts(OnScreen.roots()).single { it.startsWith("Valid from") }
        assertTrue(validFrom, Regex("Valid from $day$suffix \\p{L}+, 00:%02d".format(day)).matches(validFrom))
    }

    @Test
    fun theRideSurveyShowsAfterAnActivation() {
        LDClient.FLAGS["app-enable-rate-my-ride"] = true
        bought("ridden")
        wallet("Adult Week")
        OnScreen.click("Activate ticket")
        OnScreen.click("Keep in wallet")
        OnScreen.awaitText("Hi Robin, how was your ride?")
    }

    /**
     * The transfer screen, over the wallet: to an email with no account it fails and the ticket is kept; to another
     * account it goes, and closing the success screen returns to the wallet (the app still running), which no longer
     * holds it.
     */
    @Test
    fun aTicketIsTransferredToAnotherAccountNotToAWrongEmail() {
        val friend = State.Account("f0000000-0000-4000-8000-000000000002", "friend@example.test", "Friend-Pass-1", "Fay", "Friend")
        backend.state.accounts[friend.customerUuid] = friend
        val item = bought("gift")
        val tab = wallet("Adult Week")
        for (address in listOf("nobody@example.test", "friend@example.test")) {
            OnScreen.await { OnScreen.layOutLists(); shown(R.id.transferButton) == 1 }
            OnScreen.view<View>(R.id.transferButton).tap()
            OnScreen.over(tab) { transfer ->
                // the toolbar, first on the screen, holds its title
                assertEquals("Transfer ticket", OnScreen.texts(transfer.window.decorView).first())
                OnScreen.view<EditText>(R.id.email_edit_text).setText(address)
                transfer.findViewById<View>(R.id.secondaryButton).tap()
                OnScreen.view<View>(R.id.confirmButton).tap()
                if (address.startsWith("nobody")) {
                    OnScreen.awaitText(tab.getString(R.string.transfer_ticket_failed, address))
                    OnScreen.click(tab.getString(R.string.transfer_ticket_keep))
                } else {
                    OnScreen.awaitText(tab.getString(R.string.transfer_ticket_success_body, address))
                    OnScreen.find { it.id == R.id.primaryButton && it.rootView.findViewById<View>(R.id.body_text) != null }.single().tap()
                }
            }
        }
        assertEquals(friend.customerUuid, backend.orders.owners[item])
        assertFalse(tab.isFinishing)
        OnScreen.await { OnScreen.layOutLists(); shown(R.id.transferButton) == 0 && OnScreen.texts(tab.window.decorView).none { it.contains("Adult Week") } }
    }

    @Test
    fun aRefundedTicketLosesItsRefundAndTransferButtons() {
        bought("back")
        wallet("Adult Week")
        OnScreen.view<View>(R.id.cancelButton).tap()
        OnScreen.await { shown(R.id.cancelButton) == 0 }
        assertEquals(0, shown(R.id.transferButton))
    }
}
