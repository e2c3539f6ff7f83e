package com.brivivel.sydera.views.planner

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The classic journey planner: two places of the stand-in's map planned into TIS itineraries, or none where no bus links them. */
@RunWith(RobolectricTestRunner::class)
class PlanJourneyOldPlannerTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = SignedIn.recorder<JourneyPlannerView>(shown)
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val presenter by lazy { JourneyPlannerPresenter(app, null, null).also { it.bindView(view, null) } }

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    private fun plan(lat: Double, lon: Double): Pair<String, List<Any?>> {
        presenter.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4496, -2.5813), "Station Approach"), JourneyPoint.ORIGIN)
        presenter.setLocationAccordingJourneyPoint(SCLocation(SCLocation.LocationCategory.Address, GeoCode(lat, lon), "There"), JourneyPoint.DESTINATION)
        shown.clear()
        presenter.planJourney(true, 0.0, 0.0)
        val until = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            shown.firstOrNull { it.first == "openItineraries" || it.first == "showNoItineraries" }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no itineraries; shown: ${shown.map { it.first }}")
    }

    @Test
    fun plansADirectBusJourneyOrNone() {
        val (opened, args) = plan(51.4680, -2.5960)
        assertEquals("openItineraries", opened)
        @Suppress("UNCHECKED_CAST") val itineraries = presenter.tisServiceManager.getCachedList(args[5]!!) as List<Itinerary>
        assertTrue(itineraries.isNotEmpty())
        // Which journey comes first depends on the hour; one of them is the direct service 1.
        val bus = itineraries.mapNotNull { it.legs.singleOrNull { leg -> leg.transportMode?.isVehicle == true } }.first { it.serviceNumber == "1" }
        assertEquals("General Hospital", bus.legAlight.name)

        assertEquals("showNoItineraries", plan(52.2, -1.5).first)
    }
}
