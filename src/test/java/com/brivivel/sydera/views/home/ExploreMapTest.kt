package com.brivivel.sydera.views.home

import android.Manifest
import android.location.Address
import android.location.Location
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.launchdarkly.sdk.android.LDClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import com.faltenreich.skeletonlayout.Skeleton
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import com.brivivel.sydera.views.busstop.BusesAndStopsMainFragment
import com.brivivel.sydera.views.dialog.AppReviewDialog
import com.brivivel.sydera.views.home.favourites.MyFavouritesFragment
import com.brivivel.sydera.views.planner.JourneyPlannerFragment
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter
import com.brivivel.sydera.views.home.favourites.SyncedSignIn
import com.brivivel.sydera.views.home.favourites.view.FavouritesItemView
import com.brivivel.sydera.views.home.presenter.ExplorePresenter
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/** The explore map from the launcher: nearby stops, a stop's departures, a bus's timeline, a starred stop and route. */
@RunWith(RobolectricTestRunner::class)
class ExploreMapTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    private val london = ZoneId.of("Europe/London")

    /** The app from the launcher with location granted, and a fix near Station Approach once the map shows (no tap). */
    private fun exploreNearStation(signedIn: Boolean = false): ExploreFragment {
        shadowOf(OnScreen.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val explore = explore(OnScreen.start(signedIn))
        val fix = Location("fused").apply { latitude = 51.4500; longitude = -2.5830 }
        ReflectionHelpers.getField<LocationCallback>(explore.locationLiveData, "locationCallback")
            .onLocationResult(LocationResult.create(listOf(fix)))
        // sign-in's sync puts the account's favourites on the phone, replacing what a star added meanwhile
        if (signedIn) SyncedSignIn.awaitSync(MyFavouritesPresenter(OnScreen.app).favouritesManager)
        return explore
    }

    private fun explore(tab: TabActivity) = tab.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        .childFragmentManager.fragments.single { it is ExploreFragment } as ExploreFragment

    /** The buses of [service] on the road, as the map's camera-idle load places them. */
    private fun buses(explore: ExploreFragment, service: String) = presenter(explore).vehiclesApiService
        .getVehiclesInBounds("UKBUS_APP", "51.44", "-2.62", "51.47", "-2.57").blockingFirst().services.filter { it.serviceId == service }

    private fun presenter(explore: ExploreFragment) = ReflectionHelpers.callInstanceMethod<ExplorePresenter>(explore, "getPresenter")

    /** The time the shown timeline gives at [stop]. */
    private fun timeAt(stop: String): String = OnScreen.find { it is TextView && it.text.toString() == stop }
        .map { label -> generateSequence(label) { it.parent as? View }.first { it.parent is RecyclerView } }
        .flatMap { row -> row.findViewById<View>(R.id.time)?.let { OnScreen.texts(it) } ?: emptyList() }.joinToString(" ")

    /** The names of [route] that the sheet shows on screen, in order, each reached as a finger would (the sheet dragged up, the row scrolled to). */
    private fun onScreen(route: List<String>) = OnScreen.find { it is TextView && it.text.toString() in route }
        .filter { OnScreen.onScreen(it) }.map { (it as TextView).text.toString() }.distinct()

    /** The route's star, where it shows. */
    private fun star() = OnScreen.find { it.id == R.id.quaternaryImage }

    private fun stopNames() = OnScreen.find { it.id == R.id.info_text }.map { (it as TextView).text.toString() }
    private fun stopName(name: String) = OnScreen.find { it.id == R.id.info_text && (it as TextView).text == name }
    /** The star of the nearby stop of that name. */
    private fun stopStar(name: String): View = (stopName(name).single().parent as ViewGroup).findViewById(R.id.button)
    private fun departures() = OnScreen.find { it.id == R.id.status }.map { (it as TextView).text.toString() }

    @After
    fun flagsOff() = LDClient.FLAGS.clear()

    private fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.tap()
    }

    @Test
    fun aFixAfterTheMapOpensListsNearbyStopsThenAStopsDeparturesAndTheTimelineOfABusNotYetOnTheRoad() {
        // Before the first run of the day: no bus is on the road yet.
        backend.clock = Clock.fixed(LocalDate.now(london).atTime(LocalTime.of(3, 0)).atZone(london).toInstant(), london)
        exploreNearStation()
        OnScreen.await { stopNames().firstOrNull() == "Station Approach" && departures().any { it.contains("General Hospital") } }
        assertEquals(emptyList<View>(), star()) // no route shown: no route star

        // The rider scrolls to the next stop and opens it: the sheet's list is replaced by the stop's own.
        val nearby = OnScreen.view<RecyclerView>(R.id.recyclerview).apply { scrollToPosition(1) }
        OnScreen.click("Temple Circus")
        OnScreen.await { OnScreen.view<RecyclerView>(R.id.recyclerview) !== nearby && stopNames().firstOrNull() == "Temple Circus" && departures().isNotEmpty() }
        assertEquals(emptyList<View>(), star())

        tap(OnScreen.find { it.id == R.id.status && (it as TextView).text.contains("General Hospital") }.first())
        OnScreen.awaitText("Park Row")
        val route = listOf("Station Approach", "Temple Circus", "Broad Street", "Market Square", "Park Row", "General Hospital")
        assertEquals(route, onScreen(route))
        assertEquals(1, star().size) // the route's star
    }

    @Test
    fun aStarredStopIsInTheFavouritesList() {
        val tab = exploreNearStation(signedIn = true).requireActivity() as TabActivity
        OnScreen.await { stopNames().firstOrNull() == "Station Approach" }
        tap(stopStar("Station Approach"))
        OnScreen.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(OnScreen.app.getString(R.string.favourite_added), ShadowToast.getTextOfLatestToast())

        OnScreen.drawer(tab, OnScreen.app.getString(R.string.favourites))
        OnScreen.shows(tab, MyFavouritesFragment::class.java)
        OnScreen.awaitText("Station Approach")
        assertEquals(1, backend.state.accountByEmail("rider@example.test")!!.favourites.size)
    }

    @Test
    fun aStarredStopUnstarredAgainLeavesTheFavourites() {
        exploreNearStation(signedIn = true)
        OnScreen.await { stopNames().firstOrNull() == "Station Approach" }
        val star = stopStar("Station Approach")
        tap(star)
        // saved on the account, then on the phone, which the toast tells
        OnScreen.await { ShadowToast.getTextOfLatestToast() == OnScreen.app.getString(R.string.favourite_added) }
        val favourites = backend.state.accountByEmail("rider@example.test")!!.favourites
        assertEquals(1, favourites.size)
        tap(star)
        OnScreen.await { ShadowToast.getTextOfLatestToast() == OnScreen.app.getString(R.string.favourite_stop_removed) }
        OnScreen.await { favourites.isEmpty() }
    }

    @Test
    fun aStarredStopsAlertSetUpOkSetsItsAlert() {
        LDClient.FLAGS["app-enable-favourite-alerts"] = true
        exploreNearStation(signedIn = true)
        OnScreen.await { stopNames().firstOrNull() == "Station Approach" }
        tap(stopStar("Station Approach"))
        OnScreen.awaitText(OnScreen.app.getString(R.string.dialog_title_cs, "Station Approach"))
        OnScreen.view<View>(R.id.createAnAccountBtn).tap() // OK
        val favourites = backend.state.accountByEmail("rider@example.test")!!.favourites
        OnScreen.await { favourites.singleOrNull()?.get("sendAlerts")?.toString() == "true" }
    }

    @Test
    fun aStarredRoutesAlertSetUpNamesTheRoute() {
        LDClient.FLAGS["app-enable-favourite-alerts"] = true
        starRouteOne()
        OnScreen.awaitText(OnScreen.app.getString(R.string.dialog_title_cs, OnScreen.app.getString(R.string.route_x, "1")))
    }

    @Test
    fun twoBusesOfOneRouteEachFromItsMarkerShowTheirOwnTimes() {
        // At 10:12 two inbound 1s are on the road: the 09:55 and the 10:10 from General Hospital.
        backend.clock = Clock.fixed(LocalDate.now(london).plusDays(1).atTime(LocalTime.of(10, 12)).atZone(london).toInstant(), london)
        val explore = exploreNearStation()
        val buses = buses(explore, "WEST-1-I")
        assertEquals(2, buses.size)
        val route = listOf("General Hospital", "Park Row", "Market Square", "Broad Street", "Temple Circus", "Station Approach")
        for (bus in buses) {
            // The map's marker handler for this bus.
            presenter(explore).findVehicle(bus)
            val departs = SimpleDateFormat("HH:mm", Locale.UK).format(Date(bus.aimedOriginStopDepartureTime!!.toLong()))
            OnScreen.await { timeAt("General Hospital").contains(departs) }
            assertEquals(route, onScreen(route))
        }
    }

    @Test
    fun aRouteStarredFromItsSheetIsInTheFavouritesListAndRemovedAgain() {
        val tab = starRouteOne().requireActivity() as TabActivity
        OnScreen.await { ShadowToast.getTextOfLatestToast() == OnScreen.app.getString(R.string.favourite_added) }
        val favourites = backend.state.accountByEmail("rider@example.test")!!.favourites
        assertEquals(1, favourites.size)

        val route = OnScreen.app.getString(R.string.route_x, "1")
        favouritesListing(tab, route)

        // Back on the map, the same bus's sheet shows the route starred; a tap removes it.
        backToTheMap(tab)
        presenter(explore(tab)).findVehicle(buses(explore(tab), "WEST-1-I").first())
        OnScreen.awaitText("Park Row")
        OnScreen.await { OnScreen.view<View>(R.id.quaternaryImage).isSelected }
        OnScreen.view<View>(R.id.quaternaryImage).tap()
        OnScreen.await { ShadowToast.getTextOfLatestToast() == OnScreen.app.getString(R.string.favourite_removed) }
        OnScreen.await { favourites.isEmpty() }
        favouritesListing(tab, OnScreen.app.getString(R.string.label_add_route))
        assertEquals(0, routeRows(route).size)
    }

    /** Two stops starred while the phone is offline are both stored on the account, and listed, once it is online again. */
    @Test
    fun stopsStarredOfflineAreAllOnTheAccountOnceOnline() {
        val tab = exploreNearStation(signedIn = true).requireActivity() as TabActivity
        OnScreen.await { stopNames().firstOrNull() == "Station Approach" }
        val connectivity = OnScreen.app.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        for ((row, name) in listOf("Station Approach", "Temple Circus").withIndex()) {
            OnScreen.view<RecyclerView>(R.id.recyclerview).scrollToPosition(row)
            OnScreen.await { stopName(name).any { OnScreen.onScreen(it) } }
            val toasts = ShadowToast.shownToastCount()
            tap(stopStar(name))
            OnScreen.await { ShadowToast.shownToastCount() > toasts }
            assertEquals(OnScreen.app.getString(R.string.favourite_added), ShadowToast.getTextOfLatestToast())
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        // the Favourites screen syncs: both stops go to the account and stay on the phone
        OnScreen.drawer(tab, OnScreen.app.getString(R.string.favourites))
        OnScreen.shows(tab, MyFavouritesFragment::class.java)
        val favourites = backend.state.accountByEmail("rider@example.test")!!.favourites
        OnScreen.await { favourites.size == 2 }
        SyncedSignIn.awaitSync(MyFavouritesPresenter(OnScreen.app).favouritesManager)
        backToTheMap(tab)
        favouritesListing(tab, "Station Approach")
        OnScreen.awaitText("Temple Circus")
    }

    /** Signed in at 10:12 tomorrow, a route-1 bus's sheet opened from its marker and the sheet's star tapped. */
    private fun starRouteOne(): ExploreFragment {
        backend.clock = Clock.fixed(LocalDate.now(london).plusDays(1).atTime(LocalTime.of(10, 12)).atZone(london).toInstant(), london)
        val explore = exploreNearStation(signedIn = true)
        presenter(explore).findVehicle(buses(explore, "WEST-1-I").first())
        OnScreen.awaitText("Park Row")
        OnScreen.view<View>(R.id.quaternaryImage).tap() // the sheet's star
        return explore
    }

    @Test
    fun planAJourneyToAStopAwayFromTheFixOpensThePlannerWithBothPlaces() {
        backend.clock = Clock.fixed(LocalDate.now(london).plusDays(1).atTime(LocalTime.of(10, 12)).atZone(london).toInstant(), london)
        val explore = exploreNearStation()
        // the device's geocoder names one street for any point
        planToBroadStreet(explore, Address(Locale.UK).apply { thoroughfare = "Temple Way" })
        // the destination at the stop, the origin at the fix (the field's allowed-characters filter drops the brackets)
        val origin = OnScreen.app.getString(R.string.current_location) + " Temple Way"
        OnScreen.await { OnScreen.texts(OnScreen.roots()).let { origin in it && "Temple Way" in it } }

        // back on the map (the first back empties the planner), again from a place whose address has no street
        val tab = explore.requireActivity() as TabActivity
        tab.onBackPressedDispatcher.onBackPressed()
        OnScreen.await { origin !in OnScreen.texts(OnScreen.roots()) }
        backToTheMap(tab)
        planToBroadStreet(explore(tab), Address(Locale.UK))
        val here = OnScreen.app.getString(R.string.current_location)
        OnScreen.await { OnScreen.texts(OnScreen.roots()).let { "$here $here" in it && OnScreen.app.getString(R.string.dropped_pin) in it } }
    }

    /** Opens Broad Street, some 900 m from the fix, from a bus's timeline, and plans a journey to it where the geocoder names [address]. */
    private fun planToBroadStreet(explore: ExploreFragment, address: Address) {
        presenter(explore).findVehicle(buses(explore, "WEST-1-I").first())
        OnScreen.awaitText("Park Row")
        tap(OnScreen.find { it is TextView && it.text.toString() == "Broad Street" }.first())
        OnScreen.await { stopNames().firstOrNull() == "Broad Street" }
        val stop = OnScreen.fragments(explore.childFragmentManager).filterIsInstance<BusesAndStopsMainFragment>().single()
        shadowOf(stop.myLocationManager.geocoder).setFromLocation(listOf(address))
        OnScreen.click("Plan a journey to here")
        OnScreen.shows(explore.requireActivity() as TabActivity, JourneyPlannerFragment::class.java)
    }

    @Test
    fun withLocationRefusedTheSheetSaysWhyNoStopsShow() {
        val explore = explore(OnScreen.start()) // its permissions dialog declined
        val stops = OnScreen.fragments(explore.childFragmentManager).filterIsInstance<BusesAndStopsMainFragment>().single()
        val message = OnScreen.app.getString(R.string.location_enabled_sure_info)
        OnScreen.await { OnScreen.find { it.id == R.id.gps_disabled }.any { message in OnScreen.texts(it) } }
        assertFalse(ReflectionHelpers.getField<Skeleton>(stops, "skeletonLayout").isSkeleton())
    }

    @Test
    fun theFifthVisitToTheMapAsksForAReview() {
        val tab = OnScreen.start() // the first visit
        repeat(4) {
            OnScreen.drawer(tab, OnScreen.app.getString(R.string.favourites))
            OnScreen.shows(tab, MyFavouritesFragment::class.java)
            backToTheMap(tab)
        }
        OnScreen.awaitText(OnScreen.app.getString(R.string.app_review_title))
        assertEquals(OnScreen.app.getString(R.string.take_survey), OnScreen.view<TextView>(R.id.appReviewCallToActionBtn).text.toString())
        assertEquals("explore_visited", OnScreen.fragments(tab.supportFragmentManager).filterIsInstance<AppReviewDialog>().single().getPageLocation())
    }

    private fun routeRows(title: String) = OnScreen.find { it is FavouritesItemView && it.title == title }

    /**
     * Opens the drawer's Favourites until a row (a bus route, a stop) is listed as [title]. The screen reads the phone's favourites
     * once while its own sync rewrites them, and may then read none (the section's add-route row): the rider goes
     * back to the map and opens it again.
     */
    private fun favouritesListing(tab: TabActivity, title: String) {
        val none = OnScreen.app.getString(R.string.label_add_route)
        repeat(5) {
            OnScreen.drawer(tab, OnScreen.app.getString(R.string.favourites))
            OnScreen.shows(tab, MyFavouritesFragment::class.java)
            OnScreen.await { routeRows(title).isNotEmpty() || routeRows(none).isNotEmpty() }
            if (routeRows(title).isNotEmpty()) return
            SyncedSignIn.awaitSync(MyFavouritesPresenter(OnScreen.app).favouritesManager)
            backToTheMap(tab)
        }
        assertEquals(listOf(title), OnScreen.find { it is FavouritesItemView }.map { (it as FavouritesItemView).title })
    }

    private fun backToTheMap(tab: TabActivity) {
        tab.onBackPressedDispatcher.onBackPressed()
        OnScreen.shows(tab, ExploreFragment::class.java)
    }
}
