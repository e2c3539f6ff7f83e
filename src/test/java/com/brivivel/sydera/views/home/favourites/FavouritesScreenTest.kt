package com.brivivel.sydera.views.home.favourites

import android.view.View
import android.widget.EditText
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.home.favourites.view.FavouritesItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.str

/** The drawer's Favourites: a signed-in rider's home, work, journey and bus-route rows, each removed with its row's icon; home set there. */
@RunWith(RobolectricTestRunner::class)
class FavouritesScreenTest {

    @get:Rule val host = OnScreen.Host()
    /**
     * A getter, so each use reads the rule's current backend rather than a value captured when the
     * test object is built.
     */
    private val backend get() = host.backend

    /**
     * Only the name and latitude vary, and the longitude is fixed, so the saved places differ by
     * title.
     */
    private fun place(name: String, lat: Double) = SCLocation(SCLocation.LocationCategory.Address, GeoCode(lat, -2.58), name)

    @Test
    fun favouriteRowsShowAndAreRemoved() {
        val tab = OnScreen.start(signedIn = true)
        // The presenter is built only to reach its favourites manager; each save is blocked on, so
        // all four exist before the screen opens.
        val manager = MyFavouritesPresenter(OnScreen.app).favouritesManager
        manager.addFavouriteJourney(place("Station Approach", 51.45), place("General Hospital", 51.47)).blockingGet()
        manager.addFavouriteRoute("svc-1", "1", "Station to Hospital", "Outbound", "OPR1", "City Buses").blockingGet()
        manager.saveFavouriteHome(place("Mill Lane", 51.44)).blockingGet()
        manager.saveFavouriteWork(place("Dock Road", 51.46)).blockingGet()
        val onAccount = backend.state.accountByEmail("rider@example.test")!!.favourites
        OnScreen.drawer(tab, "Favourites")
        // the tab's sync puts the account's favourites on the phone again: the rows are acted on once it has ended
        SyncedSignIn.awaitSync(manager)

        val app = OnScreen.app
        // The journey row is titled by its origin, the route row by route_x filled with route
        // number "1", and home and work by their fixed labels.
        for (row in listOf("Station Approach", app.getString(R.string.route_x, "1"), app.getString(R.string.textview_home), app.getString(R.string.textview_work))) {
            OnScreen.await { rows(row).isNotEmpty() }
            // Calling single() fails the test if two rows share a title.
            rows(row).single().findViewById<View>(R.id.arrowImage).tap()
            OnScreen.await { rows(row).isEmpty() }
        }
        OnScreen.await { onAccount.isEmpty() }
        assertEquals(0, onAccount.size)
    }

    @Test
    fun homeSetFromFavouritesShowsOnItsRowAtOnce() {
        val tab = OnScreen.start(signedIn = true)
        OnScreen.drawer(tab, "Favourites")
        SyncedSignIn.awaitSync(MyFavouritesPresenter(OnScreen.app).favouritesManager)
        val app = OnScreen.app
        // With no home saved, the home row carries the set-home label instead.
        OnScreen.await { rows(app.getString(R.string.textview_set_home)).isNotEmpty() }
        // no refresh button, which nothing wires here
        assertEquals(0, OnScreen.find { it.id == R.id.refreshButton }.size)
        // Tapping the set-home row opens the place picker.
        rows(app.getString(R.string.textview_set_home)).single().tap()
        // The place picker: a typed search, a result picked.
        OnScreen.view<EditText>(R.id.searchInput).apply { requestFocus(); setText("museum") }
        OnScreen.await { OnScreen.layOutLists(); OnScreen.texts(OnScreen.roots()).contains("City Museum") }
        OnScreen.click("City Museum")
        // Back on favourites, the row is home's now, with no reopening; the place is on the account.
        OnScreen.await { rows(app.getString(R.string.textview_home)).isNotEmpty() }
        // The set-home row is replaced, not shown beside the home row.
        assertEquals(0, rows(app.getString(R.string.textview_set_home)).size)
        assertFalse(OnScreen.texts(OnScreen.roots()).contains(app.getString(R.string.favourites_empty)))
        // Calling single() checks that exactly one favourite, the new home, reached the account.
        val stored = backend.state.accountByEmail("rider@example.test")!!.favourites.single()
        assertEquals("home", stored["favouriteTag"].str)
        assertTrue(stored["favouriteData"].str!!.contains("City Museum"))
    }

    @Test
    fun aFailedPlaceSearchLeavesTheNextOnesRunning() {
        val tab = OnScreen.start(signedIn = true)
        OnScreen.drawer(tab, "Favourites")
        SyncedSignIn.awaitSync(MyFavouritesPresenter(OnScreen.app).favouritesManager)
        OnScreen.await { rows(OnScreen.app.getString(R.string.textview_set_home)).isNotEmpty() }
        rows(OnScreen.app.getString(R.string.textview_set_home)).single().tap()
        // the first search fails (the search service down), the next one typed is answered
        var searched = 0
        backend.route("GET", "/poi/v2/search") { searched++; throw BackendStandIn.HttpError(503, "unavailable", "Search is down") }
        OnScreen.view<EditText>(R.id.searchInput).apply { requestFocus(); setText("library") }
        // Waiting for the counter ensures the failed request has happened before the search
        // handlers are registered again below.
        OnScreen.await { searched > 0 }
        backend.places.register()
        OnScreen.view<EditText>(R.id.searchInput).setText("museum")
        OnScreen.await { OnScreen.layOutLists(); OnScreen.texts(OnScreen.roots()).contains("City Museum") }
    }

    /**
     * Matches rows by the exact title of each FavouritesItemView.
     */
    private fun rows(title: String) = OnScreen.find { it is FavouritesItemView && it.title == title }
}
