package com.brivivel.sydera.views.planner

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import kotlinx.serialization.json.Json
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.model.JourneyHistory
import com.brivivel.sydera.persistence.JourneysDatabase
import com.brivivel.sydera.views.common.component.SlidingUpPanelLayout
import com.brivivel.sydera.views.home.HomeLocationPickerActivity
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.picker.search.old.OldStyleSearchFragment
import com.brivivel.sydera.views.planner.ticket.TicketToBuyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import stubs.backend.get
import stubs.backend.list
import stubs.backend.str
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * The classic planner from the drawer: two places typed and picked, planned (on time) under the places' names, a
 * journey's details (its legs' panel dragged up), its tickets, one into the basket; the recent journeys a plan leaves,
 * all of them, one removed; the results' From typed and picked, planned again; the Home chip's picker.
 */
@RunWith(RobolectricTestRunner::class)
class ClassicPlannerTest {

    @get:Rule val host = OnScreen.Host()

    private fun pick(field: Int, typed: String, place: String) {
        OnScreen.view<EditText>(field).apply { requestFocus(); setText(typed) }
        OnScreen.click(place)
    }

    /** From [tab]'s drawer, Station Approach to General Hospital planned: the results' activity. */
    private fun planStationToHospital(tab: TabActivity): Activity {
        OnScreen.drawer(tab, "Plan a journey")
        pick(R.id.secondEditText, "station", "Station Approach")
        pick(R.id.firstEditText, "hospital", "General Hospital")
        OnScreen.view<View>(R.id.planJourneyButton).tap()
        return OnScreen.follow(tab)
    }

    @Test
    fun plansFromTheDrawerAndPutsAJourneysTicketInTheBasket() {
        val tab = OnScreen.start(signedIn = true)
        // The results: West City's bus 1, each journey from its cheapest ticket, the adult single.
        val results = planStationToHospital(tab)
        OnScreen.awaitText("Tickets from £2.00")
        // Under the toolbar the results name their journey's ends.
        val ends = listOf(R.id.secondEditText, R.id.firstEditText).map { results.findViewById<TextView>(it) }
        OnScreen.await { ends.all { OnScreen.onScreen(it) } }
        assertEquals(listOf("Station Approach", "General Hospital"), ends.map { it.text.toString() })
        // Each journey leaves and arrives on time: the live times are its own bus's, found at the stop it names.
        val onTime = OnScreen.app.getString(R.string.itinerary_on_time)
        OnScreen.await {
            OnScreen.find { it.rootView === results.window.decorView && (it.id == R.id.status_label || it.id == R.id.departure_time) }
                .map { (it as TextView).text.toString() }.let { it.isNotEmpty() && it.all { text -> text == onTime } }
        }
        OnScreen.view<View>(R.id.note_label).tap()
        // A journey's details: the stops the bus calls at, none late, and its tickets.
        val details = OnScreen.follow(results)
        OnScreen.awaitText("Temple Circus")
        // The legs' panel peeks under the map: a finger's slow drag up opens it over the map, and the bus's stops show.
        val panel = details.findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)
        dragUp(panel)
        OnScreen.await { panel.isExpanded }
        assertTrue(OnScreen.find { it is TextView && it.text.toString() == "Temple Circus" }.any { it.getGlobalVisibleRect(Rect()) })
        val late = OnScreen.app.getString(R.string.sc_expected_delayed, "")
        assertTrue(OnScreen.texts(details.window.decorView).none { it.startsWith(late) })
        OnScreen.click("Tickets from £2.00")
        val tickets = OnScreen.follow(details)
        OnScreen.await { OnScreen.layOutLists(); OnScreen.texts(tickets.window.decorView).containsAll(listOf("Adult Single", "£2.00")) }
        // planned for now: the header's date is today's, not the epoch's
        assertTrue(OnScreen.texts(tickets.window.decorView).none { it.contains("1 Jan 70") })
        val single = OnScreen.find { it is TicketToBuyView }.first()
        single.findViewById<View>(R.id.secondaryButton).tap()
        OnScreen.await { !single.findViewById<View>(R.id.progressBar).isShown }
        // The toolbar's basket (leftIcon) holds the single.
        tickets.findViewById<View>(R.id.leftIcon).tap()
        val basket = OnScreen.follow(tickets)
        OnScreen.await { OnScreen.layOutLists(); OnScreen.texts(basket.window.decorView).containsAll(listOf("Adult Single", "Total (1 item)")) }
    }

    /** From a stop to a place a walk from the bus's last stop: a journey arrives when its bus does, as it leaves when its bus does. */
    @Test
    fun aJourneyEndingOnFootArrivesWhenItsBus() {
        // the arrivals of the bus legs the stand-in answers with
        val routes = ReflectionHelpers.getField<MutableMap<String, (BackendStandIn.Request) -> BackendStandIn.Response>>(host.backend, "routes")
        val path = routes.keys.single { it.endsWith("/itinerary-query") }
        val served = routes.getValue(path)
        val busArrivals = ConcurrentHashMap.newKeySet<String>()
        routes[path] = { request ->
            served(request).also { response ->
                Json.parseToJsonElement(response.body)["Itineraries"]["Itinerary"].list.flatMap { it["Legs"]["Leg"].list }
                    .filter { it["Mode"].str != "walk" }
                    .forEach { busArrivals += DateUtils().formatTimeLondon(Date.from(Instant.parse(it["LegAlight"]["ScheduledArrivalTime"]["value"].str)))!! }
            }
        }
        val tab = OnScreen.start()
        OnScreen.drawer(tab, "Plan a journey")
        pick(R.id.secondEditText, "station", "Station Approach")
        pick(R.id.firstEditText, "museum", "City Museum")
        OnScreen.view<View>(R.id.planJourneyButton).tap()
        val results = OnScreen.follow(tab)
        val arrivals = { OnScreen.find { it.rootView === results.window.decorView && it.id == R.id.arrival_time }.map { (it as TextView).text.toString() } }
        OnScreen.await { arrivals().isNotEmpty() }
        assertTrue("${arrivals()} are not the buses' $busArrivals", busArrivals.containsAll(arrivals()))
    }

    /** Journeys to "Elsewhere" in the history: "Earlier 1" to "Earlier 5" planned 1 to 5 days ago, then [more] (from, when). */
    private fun plannedEarlier(vararg more: Pair<String, Date>) {
        Room.databaseBuilder(OnScreen.app, JourneysDatabase::class.java, "journeys_database").allowMainThreadQueries().build().apply {
            fun place(name: String) = JourneyHistory.Location(null, "", name, 51.45, -2.58, "Address")
            ((1..5).map { day -> "Earlier $day" to Date(System.currentTimeMillis() - day * 86400000L) } + more).forEach { (from, date) ->
                getJourneyHistoryDao().insertJourneyHistory(JourneyHistory(place(from), place("Elsewhere"), date))
            }
            close()
        }
    }

    @Test
    fun recentJourneysAfterAPlan() {
        // Five journeys planned on earlier days, so a sixth makes the planner offer "See all".
        plannedEarlier()
        val tab = OnScreen.start()
        planStationToHospital(tab).window.decorView.visibility = View.GONE
        // Back on the planner (its places cleared), the planned journey heads the recent ones and "See all" offers six.
        tab.onBackPressedDispatcher.onBackPressed()
        OnScreen.await { OnScreen.layOutLists(); OnScreen.texts(tab.window.decorView).contains("Station Approach to General Hospital") }
        OnScreen.view<View>(R.id.third_button).tap()
        val all = OnScreen.follow(tab)
        OnScreen.await { OnScreen.layOutLists(); OnScreen.texts(all.window.decorView).containsAll(listOf("Station Approach to General Hospital", "Earlier 5 to Elsewhere")) }
        all.window.decorView.visibility = View.GONE
        // A row removed leaves the planner's five, and the oldest takes its place.
        row("Earlier 1 to Elsewhere").findViewById<View>(R.id.remove_button).tap()
        OnScreen.await { OnScreen.layOutLists(); OnScreen.texts(tab.window.decorView).let { "Earlier 1 to Elsewhere" !in it && "Earlier 5 to Elsewhere" in it } }
    }

    /** A journey planned a year ago, on a later day of the year than today, is an older one in all the recent journeys. */
    @Test
    fun aJourneyFromLastYearIsOlder() {
        plannedEarlier("Last year" to Calendar.getInstance().apply { add(Calendar.YEAR, -1); add(Calendar.DAY_OF_YEAR, 3) }.time)
        val tab = OnScreen.start()
        OnScreen.drawer(tab, "Plan a journey")
        OnScreen.view<View>(R.id.third_button).tap()
        val all = OnScreen.follow(tab)
        OnScreen.await { OnScreen.layOutLists(); "Last year to Elsewhere" in OnScreen.texts(all.window.decorView) }
        val texts = OnScreen.texts(all.window.decorView)
        assertTrue(texts.toString(), OnScreen.app.getString(R.string.today) !in texts)
        assertTrue(texts.toString(), texts.indexOf(OnScreen.app.getString(R.string.older)) in 0 until texts.indexOf("Last year to Elsewhere"))
    }

    @Test
    fun theResultsFromTypedAndPickedPlansFromThePick() {
        val tab = OnScreen.start()
        val results = planStationToHospital(tab)
        OnScreen.awaitText("Tickets from £2.00")
        // The results' From typed: its suggestions show; one picked, Update plans from it (bus 1, six minutes on).
        val from = results.findViewById<EditText>(R.id.secondEditText).apply { requestFocus(); setText("park") }
        OnScreen.await { OnScreen.texts(results.window.decorView).contains("Park Row") }
        OnScreen.click("Park Row")
        results.findViewById<View>(R.id.button6).tap()
        OnScreen.await { "6m" in OnScreen.texts(results.window.decorView) }
        assertEquals("Park Row", from.text.toString())
        // the suggestions gone with the search: Park Row only in From
        assertEquals(1, OnScreen.texts(results.window.decorView).count { it == "Park Row" })
    }

    @Test
    fun theHomeChipWithNoHomeOpensItsPicker() {
        val tab = OnScreen.start()
        OnScreen.drawer(tab, "Plan a journey")
        OnScreen.view<View>(R.id.favouritePlaceOne).tap()
        val picker = OnScreen.follow(tab) as HomeLocationPickerActivity
        OnScreen.shows(picker, OldStyleSearchFragment::class.java)
        OnScreen.awaitText(OnScreen.app.getString(R.string.toolbar_title_add_home))
    }

    /**
     * A finger's slow drag up [panel], from its collapsed part's middle to near its top: down, a move of 4 px every 16 ms
     * and up, each touch handed to the window's views.
     */
    private fun dragUp(panel: View) {
        val at = IntArray(2).also { panel.getLocationInWindow(it) }
        val x = at[0] + panel.width / 2f
        val from = at[1] + panel.height - 50f
        val steps = (panel.height - 100) / 4
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = MotionEvent.obtain(start, start + step * 16L, action, x, from - step * 4, 0)
            .also { panel.rootView.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..steps).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, steps)
    }

    /** The list row showing [text]. */
    private fun row(text: String): View = OnScreen.find { it is android.widget.TextView && it.text.toString() == text }.first()
        .let { label -> generateSequence(label) { it.parent as? View }.first { it.parent is RecyclerView } }
}
