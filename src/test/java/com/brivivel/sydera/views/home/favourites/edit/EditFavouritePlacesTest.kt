package com.brivivel.sydera.views.home.favourites.edit

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter
import com.brivivel.sydera.views.home.favourites.SyncedSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.str

/** Removing the home and work places on the edit-places screen, from the phone and from the account. */
@RunWith(RobolectricTestRunner::class)
class EditFavouritePlacesTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    @Before fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }
    @After fun stop() = backend.stop()

    @Test
    fun removedPlacesLeaveThePhoneAndTheAccount() {
        SyncedSignIn.signIn(app)
        val manager = MyFavouritesPresenter(app).favouritesManager
        assertTrue(manager.saveFavouriteHome(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.45, -2.58), "Station Approach")).blockingGet())
        assertTrue(manager.saveFavouriteWork(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.46, -2.59), "General Hospital")).blockingGet())
        val onAccount = backend.state.accounts.values.single().favourites
        assertEquals(listOf("home", "work"), onAccount.map { it["favouriteTag"].str })

        val activity = app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get())
        val presenter = EditFavouritePlacesFragment().also { app.createFragmentComponents(activity, it).inject(it) }.presenter
        presenter.attachView(SignedIn.recorder<EditFavouritePlacesView>(shown))

        presenter.removeHomeLocation()
        val (home, work) = SignedIn.awaitCall(shown, "setupFavouritePlaces")
        assertEquals(null, home)
        assertEquals("General Hospital", (work as FavouriteLocation).location.fullText)
        SignedIn.await { onAccount.size == 1 }
        assertEquals(listOf("work"), onAccount.map { it["favouriteTag"].str })

        presenter.removeWorkLocation()
        assertEquals(listOf(R.string.work, "fav_shortcut_removed"), SignedIn.awaitCall(shown, "showMessage"))
        assertEquals(null, MyFavouritesPresenter(app).favouritesManager.favouriteWork)
        SignedIn.await { onAccount.isEmpty() }
        assertEquals(0, onAccount.size)
    }
}
