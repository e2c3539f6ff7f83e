/*
 * Tests FavouriteEditingPresenter against the local backend, using a recorded view that logs each
 * call's name and arguments. After a synced sign-in, the test checks the layout's two slot titles,
 * then binds the presenter. It replaces the home place twice and deletes it, checking both the
 * places the view is given and the favourites stored on the account. awaitSuccess clears the log
 * after each step, so each wait sees only the calls made since the previous step.
 */
package com.brivivel.sydera.views.picker.search

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.customeraccount.favourite.FavouriteLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.favourites.SyncedSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.str

/** The place picker's home/work editing: a changed home replaces the account's one, a deleted home leaves it. */
@RunWith(RobolectricTestRunner::class)
class FavouriteEditingTest {

    /**
     * A fresh backend is started before each test and stopped after it.
     */
    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    /**
     * Each entry pairs a view method's name with its argument list, appended by SignedIn.recorder.
     */
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    @Before fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }
    @After fun stop() = backend.stop()

    /** Waits for the success message [message]; gives the places shown just before it. */
    private fun awaitSuccess(message: Int): List<Any?> {
        SignedIn.await { shown.any { it.first == "showOperationSuccess" } }
        // The success call must be the most recent entry, carrying exactly the expected message
        // id.
        assertEquals(listOf(message), shown.last().second)
        // Clearing the log here stops the next awaitSuccess from matching this step's calls.
        return shown.last { it.first == "setUpViewWithLocations" }.second.also { shown.clear() }
    }

    @Test
    fun aChangedHomeIsShownAndStoredThenDeleted() {
        SyncedSignIn.signIn(app)
        // the screen's two places, titled Home and Work
        val screen = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.fragment_favourite_editing, null)
        assertEquals(listOf("Home", "Work"), listOf(R.id.favouritePlaceOne, R.id.favouritePlaceTwo).map { screen.findViewById<View>(it).findViewById<TextView>(R.id.title_text).text.toString() })
        val presenter = FavouriteEditingPresenterFactory(app).createPresenter()
        presenter.bindView(SignedIn.recorder<FavouriteEditingView>(shown), null)
        // Both slots start empty: one null each for home and work.
        assertEquals(listOf(null, null), SignedIn.awaitCall(shown, "setUpViewWithLocations"))
        // This is the account's stored list, read again after each step, so later assertions see
        // its current contents.
        val onAccount = backend.state.accountByEmail("rider@example.test")!!.favourites

        presenter.updateFavouriteLocation(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.45, -2.58), "Station Approach"), "favourite_home")
        assertEquals("Station Approach", (awaitSuccess(R.string.home_location_change_success)[0] as FavouriteLocation).location.fullText)
        presenter.updateFavouriteLocation(SCLocation(SCLocation.LocationCategory.Address, GeoCode(51.46, -2.59), "General Hospital"), "favourite_home")
        assertEquals("General Hospital", (awaitSuccess(R.string.home_location_change_success)[0] as FavouriteLocation).location.fullText)
        // One entry after two changes: a new home replaces the stored one instead of being added.
        assertEquals(1, onAccount.size)
        assertTrue(onAccount.single()["favouriteData"].str!!.contains("General Hospital"))

        presenter.deleteFavouriteLocation("favourite_home")
        assertEquals(listOf(null, null), awaitSuccess(R.string.home_location_delete_success))
        // Waits because the stored entry can still be present when the success message arrives.
        SignedIn.await { onAccount.isEmpty() }
        assertEquals(0, onAccount.size)
    }
}
