/*
 * Tests the first-start tutorial. One test drives its presenter directly with a recording view,
 * and the other runs the tutorial on screen. Setup signs the app in online and applies the dynamic
 * settings on a separate thread, joined before the test goes on. The presenter test fixes the
 * geocoder's answer so the saved position resolves to a locality, waits for the ticket area to be
 * set, then checks the login state before and after signing in. The view's log holds each call in
 * order.
 */
package com.brivivel.sydera.views.tutorial

import android.location.Address
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.tap
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqPresenter
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-start tutorial: the rider's position becomes their ticket area, and the last page fits the sign-in state. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @get:Rule val host = OnScreen.Host()
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        // The splash screen applies the dynamic settings (and with them the operator feed) off the main thread before the tutorial.
        val repository = FaqPresenter(app).secureApiServiceRepository
        // join blocks until the settings are applied, so the tests never run before the operator
        // feed is in place.
        thread { repository.applyDynamicSettings(app) }.join()
    }

    /**
     * Records each view call as a short string, in call order, so the whole sequence can be
     * compared at once.
     */
    private class View : TutorialView {
        val shown = ArrayList<String>()
        override fun showLoggedInContent() { shown.add("signed in") }
        override fun showLoggedOutContent() { shown.add("signed out") }
        override fun init(isFeatureFlagEnabled: Boolean) { shown.add("init $isFeatureFlagEnabled") }
    }

    @Test
    fun theRidersPositionSetsTheirTicketAreaAndTheLastPageFitsTheSignInState() {
        val view = View()
        val presenter = TutorialPresenter()
        presenter.bindView(view, null)
        // Binding leads to the init entry; waiting for it keeps the later checks from racing it.
        SignedIn.await { view.shown.isNotEmpty() }

        // The shadow geocoder returns West City for any coordinates, so the area comes from that
        // locality and not from 53.38, -1.47.
        shadowOf(presenter.myLocationManager.geocoder).setFromLocation(listOf(Address(Locale.UK).apply { locality = "West City" }))
        presenter.saveCurrentLocation(53.38, -1.47, "Here")
        SignedIn.await { presenter.secureUserInfoManager.ticketAreaName != null }
        // West City gives the code WEST, and both the ticket area code and the proper area code
        // take it.
        assertEquals("WEST", presenter.secureUserInfoManager.ticketAreaCode)
        assertEquals("WEST", presenter.secureUserInfoManager.properAreaCode)

        presenter.checkLoginState()
        SignedIn.signIn(LoginPresenter(app))
        presenter.checkLoginState()
        // Each checkLoginState adds one entry: signed out before the sign-in, signed in after it.
        assertEquals(listOf("init false", "signed out", "signed in"), view.shown)
    }

    /** The last page's button names where it leads a signed-out rider: their account's Login. */
    @Test
    fun theLastPageLeadsToMyAccount() {
        val tab = OnScreen.start(tutorial = true)
        // Jumps straight to the last page, with no scrolling animation.
        OnScreen.view<ViewPager>(R.id.view_pager).apply { setCurrentItem(adapter!!.count - 1, false) }
        val button = OnScreen.view<TextView>(R.id.btn_see_toto_journeys_and_payments)
        assertEquals(app.getString(R.string.myAccount), button.text.toString())
        button.tap()
        // For a signed-out rider, the button opens the login and register activity.
        assertTrue(OnScreen.follow(tab) is LoginRegisterActivity)
    }
}
