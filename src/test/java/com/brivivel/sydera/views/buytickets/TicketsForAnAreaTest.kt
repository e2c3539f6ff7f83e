package com.brivivel.sydera.views.buytickets

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.account.EditMyAccountFragment
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy
import kotlin.concurrent.thread

/** The ticket screen lists an area's tickets with their prices, for the chosen passenger type and duration filter. */
@RunWith(RobolectricTestRunner::class)
class TicketsForAnAreaTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun areaTicketsWithPrices() {
        val activity = app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get())
        // the dynamic settings and operator feed, as the splash screen applies them off the main thread
        val account = EditMyAccountFragment()
        app.createFragmentComponents(activity, account).inject(account)
        thread { account.secureApiServiceRepository.applyDynamicSettings(app) }.join()

        val fragment = BuyTicketFragment()
        app.createFragmentComponents(activity, fragment).inject(fragment)
        val presenter = fragment.presenter
        val shown = mutableListOf<List<TicketGroup>>()
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BuyTicketView::class.java)) { _, method, args ->
            if (method.name == "showTickets") shown.add(args[0] as List<TicketGroup>)
            null
        } as BuyTicketView)
        presenter.applyPassengerPreset("Student")
        // the area picker's result
        presenter.saveTicketArea("WEST", "West City", "Brivivel South Yorkshire")
        presenter.loadDeepLinkTicketsFromParams(null)
        SignedIn.await { shown.isNotEmpty() }
        fun List<TicketGroup>.priced() = map { g -> g.ticketName + g.tickets!!.ticket!!.joinToString { " " + it.ticketPrice } }

        // the first duration filter, singles
        assertEquals(listOf("Adult Single 2.0"), shown.last().priced())
        presenter.onFilterItemClicked(presenter.currentFilters.first { it.durationCategory == "ALL" })
        // a student pays the adult fare where the area has no student ticket; the child ticket is not offered
        assertEquals(listOf("Adult Day 4.5", "Adult Single 2.0", "Adult Week 16.0", "Student Month 45.0"), shown.last().priced())
    }
}
