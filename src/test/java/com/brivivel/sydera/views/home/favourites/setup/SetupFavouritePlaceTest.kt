/*
 * Checks that saving the work place while signed out stays on the phone. presenter() builds a
 * TabActivity without running its lifecycle, and has the app create its components and inject a
 * fresh SetupFavouritePlaceFragment. It then attaches a recorder view that logs each view call
 * into shown. The test saves the place and waits for showFavouriteSaved. It then checks that the
 * account received nothing and that a new MyFavouritesPresenter reads work back.
 */
package com.brivivel.sydera.views.home.favourites.setup

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter
import com.brivivel.sydera.views.home.favourites.model.FavouritesModel.FavouritesModelType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Setting the work place on the set-up screen signed out: on the phone only (signed in, home: FavouritesScreenTest). */
@RunWith(RobolectricTestRunner::class)
class SetupFavouritePlaceTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    /**
     * Shared with the recorder view: each entry pairs a view method's name with its arguments, in
     * call order.
     */
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    @Before fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }
    @After fun stop() = backend.stop()

    private fun presenter(): SetupFavouritePlacePresenter {
        val activity = app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get())
        val presenter = SetupFavouritePlaceFragment().also { app.createFragmentComponents(activity, it).inject(it) }.presenter
        presenter.attachView(SignedIn.recorder<SetupFavouritePlaceView>(shown))
        return presenter
    }

    private val place = SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.4583, -2.6050), "City Museum")

    @Test
    fun signedOutWorkIsKeptOnThePhoneOnly() {
        presenter().saveFavourite(place, "favourite_work")
        // The recorded argument is the key that was saved.
        assertEquals(listOf("favourite_work"), SignedIn.awaitCall(shown, "showFavouriteSaved"))

        assertEquals(0, backend.state.accountByEmail("rider@example.test")!!.favourites.size)
        // A fresh presenter reads favourites from the phone's storage, not from the presenter that
        // saved them.
        val favourites = MyFavouritesPresenter(app)
        assertEquals("City Museum", favourites.favouritesManager.favouriteWork!!.location.fullText)
        assertEquals(null, favourites.favouritesManager.favouriteHome)
        // The use case maps the "favourite_work" key to the WORK model type.
        assertEquals(FavouritesModelType.WORK, favourites.getWorkHomeFavouriteUseCase.getFavouritesModel("favourite_work").type)
    }
}
