package com.brivivel.sydera.views.home.presenter

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.sckml.Kml
import com.brivivel.sydera.model.sckml.Placemark
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import com.brivivel.sydera.views.home.ExploreOxtubeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

/**
 * The coach's explore map: the coach's route as the map opens, the coaches on the road in view, a tapped coach's
 * route and line, the chosen coach's route again on the way back from a stop, and a coach stop's departures.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreOxtubeTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExploreOxtubeView::class.java)) { _, method, args ->
        synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
    } as ExploreOxtubeView
    private val presenter by lazy {
        ExploreOxtubePresenter(ApplicationProvider.getApplicationContext<SCApplication>()).also { it.bindView(view, null) }
    }

    @Before fun start() {
        backend = BackendStandIn.start()
        val london = ZoneId.of("Europe/London")
        backend.clock = Clock.fixed(LocalDate.now(london).plusDays(1).atTime(LocalTime.of(10, 7)).atZone(london).toInstant(), london)
        SignedIn.online(ApplicationProvider.getApplicationContext())
    }
    @After fun stop() {
        presenter.stopAllUpdates()
        backend.stop()
    }

    /** The arguments of the first call of [name] since the last look, waiting for it up to eight seconds. */
    private fun await(name: String): List<Any?> {
        val until = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(shown) { shown.firstOrNull { it.first == name } }?.let { return it.second }
            Thread.sleep(50)
        }
        throw AssertionError("no $name; shown: ${shown.map { it.first }}")
    }

    /** What the map asks for when it settles on the harbour and airport. */
    @Suppress("UNCHECKED_CAST")
    private fun vehiclesInView(): List<ServiceData> {
        presenter.loadVehiclesInBounds(51.37, -2.73, 51.46, -2.57)
        return await("showBusRoutes")[0] as List<ServiceData>
    }

    @Test
    fun theMapOpensOnTheCoachRouteWithItsCoachesAndLine() {
        SCApplication.oxfordKml = null
        // as the screen opens with no coach chosen: the outbound coach's service key and id
        val app = ApplicationProvider.getApplicationContext<SCApplication>()
        presenter.loadServicesKmlAndTimetables(app.getString(R.string.timetable_key_format, "SOX", "TUBE", "OUTBOUND", "XOATUBE.O"), "XOATUBE.O")

        @Suppress("UNCHECKED_CAST") val coaches = await("showBusRoutes")[0] as List<ServiceData>
        // at 10:07 the 10:00 is the one outbound coach on the road
        assertEquals(listOf("XOATUBE.O"), coaches.map { it.serviceId })
        assertEquals(coaches, await("showStops")[0])
        assertEquals(coaches.single().fleetNumber, await("setSelectedService")[0])
        val route = await("showBusRoute")[0] as BusRouteUIModel
        assertEquals(listOf("Station Approach", "Harbour Side", "Airport Terminal"), route.routeRows!!.map { it.name })
        // the route's line is kept for the map
        assertNotNull(SCApplication.oxfordKml)
    }

    @Test
    fun coachesInViewAreShownWithTheirStops() {
        val vehicles = vehiclesInView()
        assertTrue(vehicles.all { it.latitude in 51.37..51.46 && it.longitude in -2.73..-2.57 })
        // at 10:07 the 10:00 coach to the airport and the 09:45 one back are both on the road
        assertEquals(setOf("XOATUBE.O", "XOATUBE.I"), vehicles.filter { it.serviceNumber == "TUBE" }.map { it.serviceId }.toSet())
        assertEquals(vehicles, await("showStops")[0])
    }

    @Test
    fun aTappedCoachShowsItsRouteAndLine() {
        val coach = vehiclesInView().first { it.serviceId == "XOATUBE.O" }
        // as the screen's bus tap: the coach's origin stop and aimed departure, the stop it is at or heading to
        presenter.loadServiceTimetable(coach.serviceId, coach.originStopReference, Date(coach.aimedOriginStopDepartureTime!!.toLong()),
            coach.currentStopOnRoute ?: coach.nextStopOnRoute, coach.status, coach.tripId, coach)
        val route = await("setRouteOnMap")[0] as BusRouteUIModel
        assertEquals(listOf("Station Approach", "Harbour Side", "Airport Terminal"), route.routeRows!!.map { it.name })
        assertEquals(LocalTime.of(10, 0), route.routeRows!!.first().scheduledDate!!.toInstant().atZone(ZoneId.of("Europe/London")).toLocalTime())

        // the map then draws the route's line from its KML
        presenter.loadKmlForRoute(route)
        val kml = await("showLoadedKmlRoute")[0] as Kml
        val line = kml.document!!.elements.filterIsInstance<Placemark>().single { it.lineString != null }
        assertEquals(route.routeRows!!.map { "${it.stopGeoCode!!.longitude},${it.stopGeoCode!!.latitude}" },
            line.lineString!!.coordinates.content.split(' ').map { it.substringBeforeLast(',') })
    }

    @Test
    fun backFromAStopReturnsToTheChosenCoachRoute() {
        val coach = vehiclesInView().first { it.serviceId == "XOATUBE.I" }
        // the screen goes back to the coach it had chosen by its fleet number
        presenter.stopFleetUpdates(coach.fleetNumber)
        val route = await("setRouteOnMap")[0] as BusRouteUIModel
        assertEquals(listOf("Airport Terminal", "Harbour Side", "Station Approach"), route.routeRows!!.map { it.name })
    }

    @Test
    fun aCoachStopShowsItsNextCoaches() {
        presenter.loadBusStopDetails(SCLocation(geocode = GeoCode(51.4470, -2.6090), fullText = "Harbour Side"), "0100HRB08")
        val stop = await("showStopDetails")[0] as StopUIModel
        assertEquals("Harbour Side", stop.name)
        assertTrue(stop.busWithEvents.any { it.busName == "TUBE" && !it.events.isNullOrEmpty() })
    }
}
