package com.brivivel.sydera.views.plannernew.results

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.planner.JourneyPoint
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** After planning, each journey comes with the tickets for it: the cheapest for the passengers, and the others by duration. */
@RunWith(RobolectricTestRunner::class)
class TicketsForJourneyTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun cheapestAndOtherTicketsForAPlannedJourney() {
        val activity = app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get())
        val planner = JourneyPlannerFragmentNew().also { app.createFragmentComponents(activity, it).inject(it) }.presenter
        val results = JourneyPlannerResultsFragment().also { app.createFragmentComponents(activity, it).inject(it) }.presenter
        var plan: PlanConnection? = null
        results.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JourneyPlannerResultsView::class.java)) { _, method, args ->
            if (method.name == "showItinerary") plan = args[0] as PlanConnection
            null
        } as JourneyPlannerResultsView)
        planner.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4496, -2.5813), "Station Approach"), JourneyPoint.ORIGIN)
        planner.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4680, -2.5960), "General Hospital"), JourneyPoint.DESTINATION)
        results.search(includesOtherOperators = false)
        SignedIn.await { plan != null }

        // one adult (the planner's default passengers) on service 1 of West City: its single beats any day ticket
        val journey = plan!!.edges!!.map { it.node!! }.first { it.hasBrivivelLeg() }
        assertEquals(listOf("Adult Single"), journey.cheapestTicketSet!!.map { it.second.ticketName })
        assertEquals(2.0, journey.cheapestTicketPrice, 0.001)
        assertEquals(mapOf("DAY_TICKET" to listOf("Adult Day"), "WEEKLY_TICKET" to listOf("Adult Week")),
            journey.otherTickets!!.mapValues { (_, groups) -> groups.map { it.ticketName } })
    }
}
