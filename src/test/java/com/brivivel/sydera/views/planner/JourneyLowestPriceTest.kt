package com.brivivel.sydera.views.planner

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** The classic planner's journeys show the least the passengers pay for each: the cheapest ticket valid on its services. */
@RunWith(RobolectricTestRunner::class)
class JourneyLowestPriceTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun plannedJourneysCarryTheirLowestPrice() {
        var opened: List<Any?>? = null
        val presenter = JourneyPlannerPresenter(app, null, null)
        presenter.bindView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JourneyPlannerView::class.java)) { _, method, args ->
            if (method.name == "openItineraries") opened = args.toList()
            null
        } as JourneyPlannerView, null)
        presenter.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4496, -2.5813), "Station Approach"), JourneyPoint.ORIGIN)
        presenter.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.3870, -2.7190), "Airport Terminal"), JourneyPoint.DESTINATION)
        presenter.planJourney(true, 0.0, 0.0)
        SignedIn.await { opened != null }

        @Suppress("UNCHECKED_CAST") val itineraries = presenter.tisServiceManager.getCachedList(opened!![5]!!) as List<Itinerary>
        // the airport coach is run by Harbour Coaches, so its area's single is the lowest price, not West City's
        assertEquals(listOf(8.0f), itineraries.map { it.ticketLowestPrice }.distinct())
        assertEquals(listOf(8.0f), itineraries.map { it.ticketMobileLowestPrice }.distinct())
    }
}
