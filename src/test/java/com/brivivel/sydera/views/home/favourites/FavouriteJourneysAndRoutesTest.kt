package com.brivivel.sydera.views.home.favourites

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.str

/** Favourite journeys and bus routes on the favourites tab: kept on the account, and removed from it with their delete. */
@RunWith(RobolectricTestRunner::class)
class FavouriteJourneysAndRoutesTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    @Before fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }
    @After fun stop() = backend.stop()

    @Test
    fun aFavouriteJourneyAndRouteAreRemovedFromTheAccount() {
        SyncedSignIn.signIn(app)
        val presenter = MyFavouritesPresenter(app)
        val manager = presenter.favouritesManager
        manager.addFavouriteJourney(
            SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4496, -2.5813), "Station Approach"),
            SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4680, -2.5960), "General Hospital")
        ).blockingGet()
        manager.addJourneyFavourite("svc-1", "1", "Station to Hospital", "Outbound", "OPR1", "City Buses").blockingGet()
        val onAccount = backend.state.accounts.values.single().favourites
        assertEquals(listOf("journeys", "routes"), onAccount.map { it["favouriteTag"].str })

        // Opening the tab signed in syncs the account's favourites to the phone again; its lists follow.
        presenter.bindView(SignedIn.recorder<MyFavouritesView>(shown), null)
        SyncedSignIn.awaitSync(manager)
        @Suppress("UNCHECKED_CAST")
        val journeys = SignedIn.awaitCall(shown, "setupJourneysMoreClickListener")[0] as List<FavouritesModel>
        assertEquals("Station Approach" to "General Hospital", journeys.single().let { it.title to it.description })

        presenter.deleteJourney(journeys.single())
        assertEquals(listOf(R.string.fav_route_removed), SignedIn.awaitCall(shown, "showFavouriteRemovedMessage"))
        SignedIn.await { onAccount.size == 1 }
        assertEquals(listOf("routes"), onAccount.map { it["favouriteTag"].str })

        presenter.onRouteRemoveRequested(FavouritesModel.fromRoutes(app, manager.favouriteRoutes.single()))
        assertEquals(listOf(R.string.fav_route_removed), SignedIn.awaitCall(shown, "showFavouriteRemovedMessage"))
        SignedIn.await { onAccount.isEmpty() }
        assertEquals(0, onAccount.size + manager.favouriteRoutes.size + manager.favouriteJourneys.size)
    }
}
