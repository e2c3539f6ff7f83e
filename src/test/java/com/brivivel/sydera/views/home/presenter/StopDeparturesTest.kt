package com.brivivel.sydera.views.home.presenter

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.busstop.detail.StopUIModel
import com.brivivel.sydera.views.home.ExploreView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The explore screen's stop panel: a stop's departures, with live times, from the backend. */
@RunWith(RobolectricTestRunner::class)
class StopDeparturesTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = SignedIn.recorder<ExploreView>(shown)

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(ApplicationProvider.getApplicationContext())
    }
    @After fun stop() = backend.stop()

    private fun await(name: String): List<Any?> {
        val until = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            shown.firstOrNull { it.first == name }?.let { return it.second }
            Thread.sleep(50)
        }
        throw AssertionError("no $name; shown: ${shown.map { it.first }}")
    }

    @Test
    fun stopShowsItsNextDepartures() {
        val presenter = ExplorePresenter(ApplicationProvider.getApplicationContext<SCApplication>())
        presenter.attachView(view, null)
        presenter.loadStopDetails(null, "0100TCE02")
        val stop = await("showStopDetails")[0] as StopUIModel
        assertEquals("Temple Circus", stop.name)
        assertTrue(stop.busWithEvents.any { it.busName == "1" })
        assertTrue(stop.busWithEvents.all { !it.events.isNullOrEmpty() })
    }

    @Test
    fun aStopTheBackendDoesNotKnowShowsThePlaceWithNoDepartures() {
        val presenter = ExplorePresenter(ApplicationProvider.getApplicationContext<SCApplication>())
        presenter.attachView(view, null)
        presenter.loadStopDetails(SCLocation(geocode = GeoCode(51.45, -2.59), fullText = "Old Quay"), "0100OLD99")
        val stop = await("showStopDetails")[0] as StopUIModel
        assertEquals("Old Quay" to "0100OLD99", stop.name to stop.stopLabel)
        assertTrue(stop.busWithEvents.isEmpty())
    }
}
