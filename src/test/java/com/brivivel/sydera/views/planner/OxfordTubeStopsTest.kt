package com.brivivel.sydera.views.planner

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** The Oxford Tube planner suggests the coach's stops to travel from or to. */
@RunWith(RobolectricTestRunner::class)
class OxfordTubeStopsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun suggestsTheCoachStops() {
        var suggested: List<SearchRowDescriptor>? = null
        val presenter = JourneyPlannerOxfordTubePresenter(app, null)
        // The proxy answers every view call with null, so only setSuggestions leaves a trace.
        presenter.bindView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JourneyPlannerOxfordTubeView::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "setSuggestions") suggested = args[0] as List<SearchRowDescriptor>
            null
        } as JourneyPlannerOxfordTubeView, null)
        presenter.setUpSuggestionsList()
        // The list may come later than the call, so the test waits until the proxy has recorded
        // it.
        SignedIn.await { suggested != null }

        // the stand-in's coach both ways, a row per stop and direction, each with its stop label
        assertEquals(setOf("Station Approach 0100STA01", "Harbour Side 0100HRB08", "Airport Terminal 0100AIR09"),
            suggested!!.map { "${it.name} ${it.scLocation.stopData!!.stopLabel}" }.toSet())
        // Three distinct stops but six rows: each stop appears once per direction, 3 × 2 = 6.
        assertEquals(6, suggested!!.size)
    }
}
