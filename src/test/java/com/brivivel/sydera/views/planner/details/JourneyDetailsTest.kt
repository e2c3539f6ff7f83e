package com.brivivel.sydera.views.planner.details

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.views.account.signin.SignedIn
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
import java.time.Clock
import java.time.ZoneId

/** The classic planner's journey details: the bus running a planned journey's trip. */
@RunWith(RobolectricTestRunner::class)
class JourneyDetailsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    /** Itineraries from Station Approach to General Hospital, planned as the classic planner screen does. */
    private fun plan(): List<Itinerary> {
        val shown = mutableListOf<Pair<String, List<Any?>>>()
        val planner = JourneyPlannerPresenter(app, null, null)
        planner.bindView(SignedIn.recorder<JourneyPlannerView>(shown), null)
        planner.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4496, -2.5813), "Station Approach"), JourneyPoint.ORIGIN)
        planner.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4680, -2.5960), "General Hospital"), JourneyPoint.DESTINATION)
        planner.planJourney(true, 0.0, 0.0)
        @Suppress("UNCHECKED_CAST")
        return planner.tisServiceManager.getCachedList(SignedIn.awaitCall(shown, "openItineraries")[5]!!) as List<Itinerary>
    }

    @Test
    fun theBusOfTheJourneysTripIsShown() {
        // A journey still to board (the details screen compares with the device's clock).
        val itinerary = plan().first { itinerary -> itinerary.legs.any { it.serviceNumber == "1" && it.legBoard.time.time > System.currentTimeMillis() + 60_000 } }
        val leg = itinerary.legs.first { it.serviceNumber == "1" }
        val service = leg.trip!!.service!!
        // The stand-in's trip ids name a service's run by its start time, whatever the day: a day back, that run's bus
        // is on the road and has set off, so the screen shows it whatever the hour.
        val london = ZoneId.of("Europe/London")
        backend.clock = Clock.fixed(leg.legBoard.time.toInstant().atZone(london).minusDays(1).plusMinutes(5).toInstant(), london)
        val shown = mutableListOf<Pair<String, List<Any?>>>()
        val presenter = JourneyDetailsPresenterFactory(app).createPresenter()
        presenter.bindView(SignedIn.recorder<JourneyDetailsView>(shown), null)
        // The details screen names the service with its item format, and the trip by its id.
        val header = app.getString(R.string.go_detail_item_format, service.operatorCode, service.serviceNumber, service.direction?.name?.uppercase(), service.serviceId)
        presenter.loadServiceVehicles(header, leg.trip!!.tripId.toString(), itinerary, service.serviceId!!)

        val bus = SignedIn.awaitCall(shown, "showServiceDetails")[0] as ServiceData?
        assertEquals(leg.trip!!.tripId.toString(), bus?.tripId)
    }
}
