package com.brivivel.sydera.views.planner.ticket

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.planner.JourneyPlannerPresenter
import com.brivivel.sydera.views.planner.JourneyPlannerView
import com.brivivel.sydera.views.planner.JourneyPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** The classic planner's "tickets for your journey" screen lists the tickets valid on a planned journey, by duration. */
@RunWith(RobolectricTestRunner::class)
class TicketsForYourJourneyTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    private inline fun <reified V> view(crossinline seen: (String, Array<Any?>) -> Unit): V =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(V::class.java)) { _, method, args -> seen(method.name, args ?: emptyArray()); null } as V

    @Test
    fun ticketsValidOnAPlannedJourney() {
        var opened: Array<Any?>? = null
        val planner = JourneyPlannerPresenter(app, null, null)
        planner.bindView(view<JourneyPlannerView> { name, args -> if (name == "openItineraries") opened = args }, null)
        planner.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4496, -2.5813), "Station Approach"), JourneyPoint.ORIGIN)
        planner.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4680, -2.5960), "General Hospital"), JourneyPoint.DESTINATION)
        planner.planJourney(true, 0.0, 0.0)
        SignedIn.await { opened != null }
        @Suppress("UNCHECKED_CAST") val journey = (planner.tisServiceManager.getCachedList(opened!![5]!!) as List<Itinerary>).first()

        val shown = mutableListOf<List<TicketGroup>>()
        var filters: List<FilterItem>? = null
        val presenter = TicketForYourJourneyPresenter(journey, PassengerClassFilters.getDefault(), null)
        @Suppress("UNCHECKED_CAST")
        presenter.bindView(view<TicketForYourJourneyView> { name, args ->
            if (name == "showTickets") shown.add(args[0] as List<TicketGroup>)
            if (name == "setFilters") filters = (args[0] as List<FilterItem>).toList()
        }, null)
        SignedIn.await { shown.isNotEmpty() }

        // one adult on West City's service 1: its adult tickets, singles first; the child and student tickets are not offered
        assertEquals(listOf("SINGLE", "DAY_TICKET", "WEEKLY_TICKET", "ALL"), filters!!.map { it.durationCategory })
        assertEquals(listOf("Adult Single"), shown.last().map { it.ticketName })
        presenter.onFilterItemClicked(filters!!.last())
        assertEquals(setOf("Adult Single", "Adult Day", "Adult Week"), shown.last().map { it.ticketName }.toSet())
    }
}
