package com.brivivel.sydera.views.buy.ticketfinder

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.JourneyPoint
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** Finding tickets for a journey: origin and destination picked from the search, then swapped; a short query searches nothing. */
@RunWith(RobolectricTestRunner::class)
class TicketFinderJourneyPlannerTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TicketFinderJourneyPlannerView::class.java)) { _, method, args ->
        synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
    } as TicketFinderJourneyPlannerView

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }

    @After
    fun tearDown() = backend.stop()

    private fun await(name: String): List<Any?> {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(shown) { shown.lastOrNull { it.first == name }?.also { shown.clear() } }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("no $name; shown: $shown")
    }

    private fun TicketFinderJourneyPlannerPresenter.pick(query: String, point: JourneyPoint) {
        setLocationQuery(query)
        val row = (await("setSuggestionList")[0] as List<*>).map { it as SearchRowDescriptor }.first { it.name.orEmpty().contains(query) }
        setLocationAccordingJourneyPoint(row.scLocation, point)
    }

    @Test
    fun picksOriginAndDestinationAndSwapsThem() {
        val presenter = TicketFinderJourneyPlannerPresenter(app).apply { bindView(view, null) }
        presenter.pick("Broad Street", JourneyPoint.ORIGIN)
        assertEquals(listOf("Broad Street"), await("setOriginLocation").map { it.toString().substringBefore(" (") })
        presenter.pick("Market Square", JourneyPoint.DESTINATION)
        await("setDestinationLocation")

        presenter.swapLocations()
        assertEquals("Market Square", await("setOriginLocation")[0].toString().substringBefore(" ("))
    }

    @Test
    fun aQueryShorterThanThreeLettersShowsOnlyRecentPlaces() {
        val presenter = TicketFinderJourneyPlannerPresenter(app).apply { bindView(view, null) }
        presenter.setLocationQuery("Br")
        assertEquals(listOf(emptyList<SearchRowDescriptor>()), await("setSuggestionList"))
    }
}
