package com.brivivel.sydera.views.home.presenter

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.home.ExploreView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** The explore map: the buses on the road in the visible area, and a tapped bus's route. */
@RunWith(RobolectricTestRunner::class)
class VehiclesOnMapTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = SignedIn.recorder<ExploreView>(shown)

    @Before fun start() {
        backend = BackendStandIn.start()
        val london = ZoneId.of("Europe/London")
        backend.clock = Clock.fixed(LocalDate.now(london).plusDays(1).atTime(LocalTime.of(10, 7)).atZone(london).toInstant(), london)
        SignedIn.online(ApplicationProvider.getApplicationContext())
    }
    @After fun stop() = backend.stop()

    private fun await(name: String) = SignedIn.awaitCall(shown, name)

    @Test
    fun busesInViewAndATappedBusRoute() {
        val presenter = ExplorePresenter(ApplicationProvider.getApplicationContext<SCApplication>())
        presenter.attachView(view, null)
        presenter.loadBusesInBounds(51.44, -2.62, 51.47, -2.57)
        @Suppress("UNCHECKED_CAST") val buses = await("showBuses")[0] as List<ServiceData>
        assertTrue(buses.all { it.latitude in 51.44..51.47 && it.longitude in -2.62..-2.57 })
        val bus = buses.first { it.serviceId == "WEST-1-O" }

        presenter.findRouteForTrip(bus.tripId, bus.serviceNumber)
        val route = await("showRoute")[0] as BusRouteUIModel
        assertEquals("1" to "Station Approach - General Hospital", route.serviceNumber to route.towards)
    }
}
