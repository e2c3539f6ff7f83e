package com.brivivel.sydera.views.home.favourites

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.get
import stubs.backend.str

/** Favourite stops kept on the account, through the favourites manager the favourites screen uses. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSavedStopIsStoredOnTheAccountAndRemovedWithItsDelete() {
        SyncedSignIn.signIn(app)
        val favourites = MyFavouritesPresenter(app).favouritesManager
        val onAccount = backend.state.accounts.values.single().favourites

        assertTrue(favourites.addFavouriteLocation(GeoCode(51.5, -0.1), "High Street", "HS1").blockingGet())
        assertEquals("HS1", favourites.favouriteStops.single().busStop.stopLabel)
        assertEquals(favourites.favouriteStops.single().uuid, onAccount.single()["favouriteUuid"].str)

        assertTrue(favourites.removeFavouriteRoute("HS1").blockingGet())
        SignedIn.await { onAccount.isEmpty() }
        assertEquals(0, onAccount.size + favourites.favouriteStops.size)
    }

    @Test
    fun signedOutASavedStopIsKeptOnThePhoneOnly() {
        val favourites = MyFavouritesPresenter(app).favouritesManager
        assertTrue(favourites.addFavouriteLocation(GeoCode(51.5, -0.1), "High Street", "HS1").blockingGet())
        assertEquals(null, favourites.favouriteStops.single().uuid)
        assertEquals(0, backend.state.accounts.values.single().favourites.size)
    }
}
