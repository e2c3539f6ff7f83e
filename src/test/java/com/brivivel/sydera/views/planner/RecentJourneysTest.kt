package com.brivivel.sydera.views.planner

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter
import com.brivivel.sydera.views.planner.recentjourneys.model.RecentJourney
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The planner's recent journeys: a planned journey is listed once the places are cleared, and removed from the list. */
@RunWith(RobolectricTestRunner::class)
class RecentJourneysTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = SignedIn.recorder<JourneyPlannerView>(shown)
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val presenter by lazy { JourneyPlannerPresenter(app, null, null).also { it.bindView(view, null) } }
    private val station = SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4496, -2.5813), "Station Approach")
    private val hospital = SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4680, -2.5960), "General Hospital")

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    private fun planStationToHospital() {
        presenter.setLocationAccordingJourneyPoint(station, JourneyPoint.ORIGIN)
        presenter.setLocationAccordingJourneyPoint(hospital, JourneyPoint.DESTINATION)
        shown.clear()
        presenter.planJourney(true, 0.0, 0.0)
        SignedIn.awaitCall(shown, "openItineraries")
    }

    /** Runs the main looper until the shown recent journeys satisfy [condition]; gives them. */
    private fun awaitRecent(condition: (List<RecentJourney>) -> Boolean): List<RecentJourney> {
        val until = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            shown.lastOrNull { it.first == "setRecentJourneys" }?.let { it.second[0] as List<RecentJourney> }?.takeIf(condition)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("recent journeys: ${shown.filter { it.first == "setRecentJourneys" }}")
    }

    @Test
    fun aPlannedJourneyIsListedAndRemoved() {
        planStationToHospital()
        presenter.clearLocations()
        val recent = awaitRecent { it.isNotEmpty() }.single()
        assertEquals("Station Approach" to "General Hospital", recent.locationFrom.fullText to recent.locationTo.fullText)
        assertEquals(false, recent.isFavourite)

        presenter.removeRecentJourney(recent.id)
        awaitRecent { it.isEmpty() }
    }

    @Test
    fun aRecentJourneyThatIsAFavouriteIsMarkedAndCanBeRemoved() {
        // Saved before the planner opens: it marks favourites as they were when it opened.
        MyFavouritesPresenter(app).favouritesManager.addFavouriteJourney(station, hospital).blockingGet()
        planStationToHospital()
        presenter.clearLocations()
        val recent = awaitRecent { it.isNotEmpty() }
        assertTrue(recent.toString(), recent.all { it.isFavourite && it.locationFrom.fullText == "Station Approach" })

        presenter.removeRecentJourney(recent.first().id)
        awaitRecent { list -> list.none { it.id == recent.first().id } }
    }
}
