package com.brivivel.sydera.views.plannernew

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.tap
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.picker.passengers.PassengerItemSelectorView
import com.brivivel.sydera.views.plannernew.details.view.JourneyBusLegView
import com.brivivel.sydera.views.plannernew.details.view.JourneyServicesHorizontalBarView
import com.brivivel.sydera.views.plannernew.legdetails.LegDetailsFragment
import com.brivivel.sydera.views.plannernew.results.SuggestedRoutesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import java.util.Locale

/**
 * The new planner from the favourites' plan button: two places typed and picked, planned, the disrupted journey's details,
 * its tickets page (the journey added to favourites there), its bus leg's stops, its disruption, and the leg's own details.
 */
@RunWith(RobolectricTestRunner::class)
class NewPlannerTest {

    @get:Rule val host = OnScreen.Host()

    /** Types [typed] in [field] and picks [place]; the first field touched shows, once, how to choose on the map ([gotIt]). */
    private fun pick(field: Int, typed: String, place: String, mapWalkthrough: Boolean = false) {
        OnScreen.view<EditText>(field).requestFocus()
        if (mapWalkthrough) gotIt(R.string.journey_planner_new_text_2)
        OnScreen.view<EditText>(field).setText(typed)
        OnScreen.click(place)
        OnScreen.await { OnScreen.view<EditText>(field).text.startsWith(place) } // the place found shows in its field
    }

    /** The planner's walkthrough titled [title] shows over it, on top; its "Got it" closes it, as a rider does. */
    private fun gotIt(title: Int) {
        val gotIt = OnScreen.app.getString(R.string.journey_planner_new_action_text)
        OnScreen.await { OnScreen.texts(OnScreen.roots().last()).let { OnScreen.app.getString(title) in it && gotIt in it } }
        OnScreen.click(gotIt)
        OnScreen.await { gotIt !in OnScreen.texts(OnScreen.roots()) }
    }

    /** Opens the planner from the favourites' "Add a journey", past its promo and the walkthrough to the journey's ends. */
    private fun openPlanner(): TabActivity {
        val tab = OnScreen.start()
        OnScreen.drawer(tab, "Favourites")
        OnScreen.click("Add a journey")
        OnScreen.view<View>(R.id.promoButton).tap() // the planner's promo, shown on its first opening
        gotIt(R.string.journey_planner_new_text_3) // then its walkthrough to the journey's ends
        return tab
    }

    /** Plans from City Museum to Central Library in the planner so opened, until its results show. */
    private fun planMuseumToLibrary() {
        openPlanner()
        pick(R.id.secondEditText, "museum", "City Museum", mapWalkthrough = true)
        pick(R.id.firstEditText, "library", "Central Library")
        OnScreen.view<View>(R.id.third_button).tap()
        OnScreen.awaitText("Tickets from £2.00")
    }

    @Test
    fun plansFromTheFavouritesPlanButton() {
        val tab = openPlanner()
        pick(R.id.secondEditText, "museum", "City Museum", mapWalkthrough = true)
        // The planner's toolbar shows no back arrow (nothing answers it).
        val planner = OnScreen.find { it.id == R.id.toolbar_title && (it as TextView).text.toString() == OnScreen.app.getString(R.string.journey_planner_new_text) }.single()
        assertFalse((planner.parent as View).requireViewById<View>(R.id.back_button).isShown)
        // The next field's suggestions show row by row: after the current location, choosing on the map.
        val map = OnScreen.app.getString(R.string.search_hints_select_position_from_map)
        OnScreen.await { OnScreen.find { it is TextView && it.text.toString() == map }.any { OnScreen.onScreen(it) } }
        pick(R.id.firstEditText, "library", "Central Library")
        OnScreen.view<View>(R.id.third_button).tap()
        // The results screen names the journey's ends and lists the journeys found for them.
        OnScreen.awaitText(OnScreen.app.getString(R.string.journey_planner_header))
        // Of its toolbar's two back arrows, the one nothing answers is hidden.
        val title = OnScreen.find { it.id == R.id.toolbar_title && (it as TextView).text.toString() == OnScreen.app.getString(R.string.journey_planner_header) }.single()
        assertFalse((title.parent as View).requireViewById<View>(R.id.back_button).isShown)
        // West City buses between stops near the museum and the library (which ones depends on the hour), for an adult single.
        OnScreen.awaitText("Tickets from £2.00")
        // One of them is on service 1 outbound, diverted in the stand-in's data: its row, scrolled to, says it may be disrupted.
        val list = OnScreen.find { it is RecyclerView && it.adapter is SuggestedRoutesAdapter }.single() as RecyclerView
        OnScreen.await {
            OnScreen.find { it.id == R.id.cellSearchRowTxtArrivalTime }.isNotEmpty().also { shown ->
                if (!shown) if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollToPosition(0)
            }
        }
        generateSequence(OnScreen.find { it.id == R.id.cellSearchRowTxtArrivalTime }.first()) { it.parent as? View }
            .first { it.parent is RecyclerView }.requireViewById<View>(R.id.cellSearchRowMapRv).tap()
        OnScreen.awaitText(OnScreen.app.getString(R.string.otp_journey_details_header))
        OnScreen.awaitText("Buy all tickets from £2.00")
        // Its tickets page puts each label above its own value, scrolls down to its footer and shows no dead "Buy" on its
        // ticket cards (each has "Add to basket"); its back button returns.
        OnScreen.click("Buy all tickets from £2.00")
        val after = { label: Int -> OnScreen.texts(OnScreen.roots().last()).let { it.getOrNull(it.indexOf(OnScreen.app.getString(label)) + 1) } }
        OnScreen.await { after(R.string.ticket_journey_from_label) == "City Museum" }
        assertTrue(after(R.string.journey_time_label)!!.matches(Regex("\\d+m")))
        OnScreen.view<View>(R.id.footerFirstText)
        assertTrue(OnScreen.find { it.id == R.id.buyButton }.isEmpty())
        // It shows no dead back arrow beside its own; its "Add to favourites" adds the journey: the card then says
        // "Favourite", its star is filled, and a message says so.
        val tickets = OnScreen.roots().last()
        assertFalse(tickets.requireViewById<View>(R.id.back_button).isShown)
        OnScreen.click(OnScreen.app.getString(R.string.max_favourites))
        OnScreen.await { tickets.requireViewById<TextView>(R.id.stops_count_text).text.toString() == OnScreen.app.getString(R.string.favourite) }
        assertTrue(tickets.requireViewById<View>(R.id.logoImage).isSelected)
        assertEquals(OnScreen.app.getString(R.string.journey_added_to_favourites), ShadowToast.getTextOfLatestToast())
        OnScreen.roots().last().requireViewById<View>(R.id.toolbar_image3).tap()
        OnScreen.await { OnScreen.texts(OnScreen.roots()).none { it == OnScreen.app.getString(R.string.tickets_validity_reminder) } }
        // The bus leg names the stop it leaves from, and no stop shows as its SMS code.
        val stops = host.backend.transit.stops.values
        val busLeg = OnScreen.find { it is JourneyBusLegView }.single()
        val leavesFrom = busLeg.requireViewById<TextView>(R.id.departure_text).text.toString()
        assertTrue(leavesFrom, leavesFrom in stops.map { it.name })
        assertTrue(OnScreen.texts(OnScreen.roots()).none { text -> stops.any { it.sms == text } })
        // "More" in the leg's disruption card opens the leg's disruptions; their back button returns to the details.
        val more = busLeg.requireViewById<TextView>(R.id.route_text)
        OnScreen.clickLink(more)
        OnScreen.await { OnScreen.layOutLists(); OnScreen.texts(OnScreen.roots()).contains("Broad Street closed") }
        OnScreen.roots().last { "Broad Street closed" in OnScreen.texts(it) }.requireViewById<View>(R.id.back_button).tap()
        OnScreen.await { OnScreen.texts(OnScreen.roots()).none { it == "Broad Street closed" } }
        // The bus leg's "show on map" opens the leg's details.
        OnScreen.find { it.id == R.id.arrivalText && it.hasOnClickListeners() }.first().tap()
        OnScreen.await { tab.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LegDetailsFragment && it.isResumed } }
        OnScreen.awaitText(OnScreen.app.getString(R.string.leg_details_title))
    }

    /** The passengers picker, made again by the system (as on a rotation), still offers only the origin's classes. */
    @Test
    fun thePassengersPickerMadeAgainOffersTheOriginsClasses() {
        val tab = openPlanner()
        OnScreen.shows(tab, JourneyPlannerFragmentNew::class.java)
        val planner = OnScreen.fragments(tab.supportFragmentManager).filterIsInstance<JourneyPlannerFragmentNew>().single()
        // the device's geocoder places the origin in West City, whose passenger classes the planner looks up
        val classes = ReflectionHelpers.getField<Any>(planner.presenter, "getPassengerClassesForLocationUseCase")
        shadowOf(ReflectionHelpers.getField<Geocoder>(classes, "geocoder")).setFromLocation(listOf(Address(Locale.UK).apply { locality = "West City" }))
        pick(R.id.secondEditText, "museum", "City Museum", mapWalkthrough = true)
        OnScreen.await { planner.presenter.getOriginPassengerClasses().value != null }
        planner.requireView().findViewById<View>(R.id.second_button).tap()
        val offered = { OnScreen.find { it is PassengerItemSelectorView }.map { (it as PassengerItemSelectorView).code } }
        val westCity = listOf(PassengerClass.Code.Adult, PassengerClass.Code.Child, PassengerClass.Code.Student)
        OnScreen.await { offered() == westCity }
        tab.recreate()
        OnScreen.idle()
        assertEquals(westCity, offered())
    }

    @Test
    fun aFailedPlaceSearchLeavesTheNextOnesRunning() {
        openPlanner()
        // the first search fails (the search service down), the next one typed is answered
        var searched = 0
        host.backend.route("GET", "/poi/v2/search") { searched++; throw BackendStandIn.HttpError(503, "unavailable", "Search is down") }
        OnScreen.view<EditText>(R.id.secondEditText).requestFocus()
        gotIt(R.string.journey_planner_new_text_2) // the field touched first shows how to choose on the map
        OnScreen.view<EditText>(R.id.secondEditText).setText("library")
        OnScreen.await { searched > 0 }
        host.backend.places.register()
        pick(R.id.secondEditText, "museum", "City Museum")
    }

    /** A journey's details give the length of its bus ride in miles, as the stops it rides between lie apart. */
    @Test
    fun aJourneysDetailsGiveItsBusRideInMiles() {
        planMuseumToLibrary()
        OnScreen.view<View>(R.id.cellSearchRowMapRv).tap()
        OnScreen.awaitText(OnScreen.app.getString(R.string.otp_journey_details_header))
        // The bus leg names its number and the stop it leaves from; the row after it, the stop it is left at.
        val busLeg = OnScreen.find { it is JourneyBusLegView }.single()
        val number = busLeg.requireViewById<TextView>(R.id.busNumberText).text.toString()
        val boards = busLeg.requireViewById<TextView>(R.id.departure_text).text.toString()
        val rows = busLeg.parent as ViewGroup
        val alights = rows.getChildAt(rows.indexOfChild(busLeg) + 1).requireViewById<TextView>(R.id.fromText).text.toString()
        val transit = host.backend.transit
        val stops = transit.services.filter { it.number == number }.map { service -> service.calls.map { it.first } }
            .first { calls -> calls.indexOfFirst { it.name == boards } in 0 until calls.indexOfFirst { it.name == alights } }
        val metres = stops.subList(stops.indexOfFirst { it.name == boards }, stops.indexOfFirst { it.name == alights } + 1)
            .zipWithNext { a, b -> transit.distanceMeters(a.lat, a.lon, b.lat, b.lon) }.sum()
        val said = Regex("Going (\\d+) miles by bus").find(OnScreen.view<TextView>(R.id.secondary_text).text)!!.groupValues[1]
        assertEquals(metres / 1609.344, said.toDouble(), 0.6)
    }

    /**
     * The planner opened for the first time shows its promo over itself; the promo's button closes it, back to the planner,
     * which then shows the walkthrough it held back meanwhile.
     */
    @Test
    fun thePlannersFirstOpeningShowsItsPromoOverIt() {
        val tab = OnScreen.start()
        UIPrefs(OnScreen.app).showNewJPPromoModal().put(true)
        OnScreen.drawer(tab, "Favourites")
        OnScreen.click("Add a journey")
        OnScreen.view<View>(R.id.promoButton).tap()
        OnScreen.await { OnScreen.find { it.id == R.id.promoButton }.isEmpty() }
        // the walkthrough it held back while the promo was up now shows over the planner
        gotIt(R.string.journey_planner_new_text_3)
        OnScreen.view<EditText>(R.id.secondEditText)
    }

    /**
     * A journey row's services bar shows its walks with the walking icon, not a tram's (no tram runs here), and ends on its
     * last leg's icon, with no chevron after it pointing to nothing.
     */
    @Test
    fun aJourneysServicesBarShowsItsWalksAndEndsOnItsLastLeg() {
        planMuseumToLibrary()
        val icons = OnScreen.find { it is ImageView && it.parent is JourneyServicesHorizontalBarView.VehicleTripBreakdownView }
            .map { (it as ImageView).drawable.constantState }
        assertTrue(OnScreen.app.getDrawable(R.drawable.ic_walk_no_fill)!!.constantState in icons)
        assertFalse(OnScreen.app.getDrawable(R.drawable.ic_tram)!!.constantState in icons)
        val chevron = OnScreen.app.getDrawable(R.drawable.ic_chevron_right)!!.constantState
        val lastLegs = OnScreen.find { it is JourneyServicesHorizontalBarView.VehicleTripBreakdownView }
            .map { it.parent as ViewGroup }.distinct().map { it.getChildAt(it.childCount - 1) as ViewGroup }
        assertTrue(lastLegs.isNotEmpty())
        lastLegs.forEach { leg ->
            val shown = (0 until leg.childCount).map { leg.getChildAt(it) }.filter { it.isShown }
            assertTrue(shown.first() is ImageView)
            assertFalse(shown.any { it is ImageView && it.drawable.constantState == chevron })
        }
    }
}
