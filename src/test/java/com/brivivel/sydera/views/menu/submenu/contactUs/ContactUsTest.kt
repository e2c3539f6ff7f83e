/*
 * Tests ContactUsPresenter with a hand-written view that records each callback as a string, so
 * call order and values compare as one list. The geocoder's shadow is given an address in a served
 * town. Setting the picked location then makes the presenter store that town's ticket area and
 * tell the view to hide the Supertram section. A second presenter, bound with no location, shows
 * that the stored area alone drives the same result.
 */
package com.brivivel.sydera.views.menu.submenu.contactUs

import android.location.Address
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Contact Us screen: the rider's ticket area, from a picked location, decides its Supertram section. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    @get:Rule val host = OnScreen.Host()
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        // Runs before every test, so each presenter starts signed in and online.
        SignedIn.online(app)
    }

    private class View : ContactUsView {
        /**
         * Every callback appends one entry, for example "supertram false", so order and duplicates
         * stay visible.
         */
        val shown = ArrayList<String>()
        override fun setSupertramVisible(showSupertram: Boolean) { shown.add("supertram $showSupertram") }
        override fun setUpToolbar() {}
        override fun showMessage(resId: Int) { shown.add("message $resId") }
        override fun showErrorMessage(errorMessage: Int) { shown.add("error $errorMessage") }
    }

    @Test
    fun aLocationInAServedTownSetsTheTicketAreaAndTheScreenKeepsIt() {
        val presenter = ContactUsPresenter(app)
        // The shadow answers any coordinates with this single address.
        shadowOf(presenter.geocoder).setFromLocation(listOf(Address(Locale.UK).apply { locality = "West City" }))
        presenter.setSelectedScLocation(SCLocation().apply { geocode = GeoCode(53.38, -1.47); fullText = "1 High Street, West City" })
        val view = View()
        presenter.bindView(view, null)
        // The wait is needed because the reverse lookup finishes after bindView returns.
        SignedIn.await { view.shown.isNotEmpty() }
        assertEquals(listOf("supertram false"), view.shown)
        assertEquals("WEST", presenter.secureUserInfoManager.ticketChosenAreaCode)

        val reopened = View()
        // No location is set and there is no wait, yet the same single call arrives: the area
        // stored by the first presenter decides it.
        ContactUsPresenter(app).bindView(reopened, null)
        assertEquals(listOf("supertram false"), reopened.shown)
    }
}
