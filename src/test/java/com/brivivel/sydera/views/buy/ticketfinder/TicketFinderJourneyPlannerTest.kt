package com.brivivel.sydera.views.buy.ticketfinder

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.tap
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.buy.suggestedroute.SuggestedRoutesAdapter
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import com.brivivel.sydera.views.planner.JourneyPoint
import com.launchdarkly.sdk.android.LDClient
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Finding tickets for a journey: origin and destination picked from the search, then swapped; a short query searches
 * nothing; on the Buy tab, a single journey's prices and its suggested routes (drawn natively, so the rows measure
 * their text as on a device).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketFinderJourneyPlannerTest {

    @get:Rule val host = OnScreen.Host()
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TicketFinderJourneyPlannerView::class.java)) { _, method, args ->
        synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
    } as TicketFinderJourneyPlannerView

    @Before
    fun setUp() = SignedIn.online(app)

    @After
    fun tearDown() = LDClient.FLAGS.clear()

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

    /** With the ticket finder on, the Buy tab's origin field, touched, opens the journey planner over the tab. */
    private fun openPlanner(): TabActivity {
        LDClient.FLAGS["app-enable-ticket-finder"] = true
        val tab = OnScreen.start()
        OnScreen.drawer(tab, "Tickets")
        OnScreen.buyIn(tab)
        OnScreen.click(tab.getString(R.string.ticket_finder_first_walkthrough_cta))
        OnScreen.click(tab.getString(R.string.ticket_finder_second_walkthrough_cta))
        OnScreen.view<EditText>(R.id.secondEditText).requestFocus()
        OnScreen.awaitText(tab.getString(R.string.journey_planner_title))
        return tab
    }

    /** In the journey planner over the Buy tab: types [query] in the focused field and taps the place's row. */
    private fun pickPlace(query: String) {
        OnScreen.find { it is EditText && it.isFocused }.single().let { (it as EditText).setText(query) }
        val row = { OnScreen.find { it is TextView && it !is EditText && it.text.toString() == query } }
        OnScreen.await { row().isNotEmpty() }
        generateSequence(row().first()) { it.parent as? View }.first { it.isClickable }.tap()
    }

    /**
     * With the ticket finder on, the Buy tab's single tickets for West City and a journey from Broad Street to Market
     * Square: several of its suggested routes show at once, a row reading its leaving time before its arrival.
     */
    @Test
    fun aJourneysSuggestedRoutesShowTogetherLeavingBeforeArriving() {
        // the origin field, touched, opens the journey planner; the two places picked close it
        val tab = openPlanner()
        pickPlace("Broad Street")
        pickPlace("Market Square")
        OnScreen.click(tab.getString(R.string.get_prices, "single"))
        OnScreen.awaitText("Bus ")

        val (leaving, arriving) = Regex("leaving (\\d+:\\d+) and arriving (\\d+:\\d+)").find(OnScreen.texts(tab.window.decorView).joinToString())!!.destructured
        OnScreen.view<View>(R.id.summary_layout).tap()
        OnScreen.awaitText(tab.getString(R.string.label_suggested_routes))
        val list = OnScreen.find { it is RecyclerView && it.adapter is SuggestedRoutesAdapter }.single() as RecyclerView
        // several routes at once, each a row wholly on the screen
        val rows = { OnScreen.find { it is CardView && it.parent === list }.filter { row -> Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height } } }
        OnScreen.await(10) { rows().size > 1 }
        val first = OnScreen.texts(rows().minBy { it.top })
        assertTrue(first.toString(), first.indexOf(leaving) in 0 until first.indexOf(arriving))
    }

    /**
     * The planner over the Buy tab, with no home saved: its Home opens the home picker over the tab; the place picked
     * there is saved as home, and the planner, still open, shows it.
     */
    @Test
    fun aHomePickedFromThePlannerIsSavedThere() {
        val tab = openPlanner()

        OnScreen.view<View>(R.id.favouritePlaceOne).tap()
        var picked: Pair<Int, Intent?>? = null
        OnScreen.over(tab) { picker ->
            assertTrue(picker is HomeLocationPickerActivity)
            OnScreen.view<EditText>(R.id.searchInput).setText("Broad")
            OnScreen.click("Broad Street")
            picked = shadowOf(picker).resultCode to shadowOf(picker).resultIntent
        }
        assertEquals(Activity.RESULT_OK, picked!!.first)
        // the picker's result comes back to the tab, which hands it to the planner that asked for it
        shadowOf(tab).receiveResult(shadowOf(tab).nextStartedActivityForResult.intent, picked!!.first, picked!!.second)
        OnScreen.awaitText(tab.getString(R.string.passenger_home))
        OnScreen.await { OnScreen.texts(OnScreen.view<View>(R.id.favouritePlaceOne)).any { it.contains("Broad Street") } }
        OnScreen.awaitText(tab.getString(R.string.journey_planner_title))
    }
}
