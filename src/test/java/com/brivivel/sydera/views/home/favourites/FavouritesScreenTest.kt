package com.brivivel.sydera.views.home.favourites

import android.view.View
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.home.favourites.view.FavouritesItemView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's Favourites: a signed-in rider's home, work, journey and bus-route rows, each removed with its row's icon. */
@RunWith(RobolectricTestRunner::class)
class FavouritesScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend

    private fun place(name: String, lat: Double) = SCLocation(SCLocation.LocationCategory.Address, GeoCode(lat, -2.58), name)

    @Test
    fun favouriteRowsShowAndAreRemoved() {
        val tab = OnScreen.start(signedIn = true)
        val manager = MyFavouritesPresenter(OnScreen.app).favouritesManager
        manager.addFavouriteJourney(place("Station Approach", 51.45), place("General Hospital", 51.47)).blockingGet()
        manager.addJourneyFavourite("svc-1", "1", "Station to Hospital", "Outbound", "OPR1", "City Buses").blockingGet()
        manager.saveFavouriteHome(place("Mill Lane", 51.44)).blockingGet()
        manager.saveFavouriteWork(place("Dock Road", 51.46)).blockingGet()
        val onAccount = backend.state.accounts.values.single().favourites
        OnScreen.drawer(tab, "Favourites")
        // the tab's sync puts the account's favourites on the phone again: the rows are acted on once it has ended
        SyncedSignIn.awaitSync(manager)

        val app = OnScreen.app
        for (row in listOf("Station Approach", app.getString(R.string.route_x, "1"), app.getString(R.string.textview_home), app.getString(R.string.textview_work))) {
            OnScreen.await { rows(row).isNotEmpty() }
            rows(row).single().findViewById<View>(R.id.arrowImage).performClick()
            OnScreen.await { rows(row).isEmpty() }
        }
        OnScreen.await { onAccount.isEmpty() }
        assertEquals(0, onAccount.size)
    }

    private fun rows(title: String) = OnScreen.find { it is FavouritesItemView && it.title == title }
}
