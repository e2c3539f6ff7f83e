/*
 * Starts TabActivity through the OnScreen helpers and walks the drawer's rows and header buttons,
 * checking for each the fragment shown in place or the activity it starts. A started activity is
 * read from the Robolectric shadow's queue of started intents and then launched by hand. row and
 * header empty that queue first, so a leftover intent from an earlier step cannot pass for the
 * next one. The signed-in walk ends by logging out and polling the header until it shows the
 * signed-out state.
 */
package com.brivivel.sydera.views.drawer

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.views.account.MyAccountFragment
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import com.brivivel.sydera.views.account.signin.LoginFragment
import com.brivivel.sydera.views.home.ExploreFragment
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.favourites.MyFavouritesFragment
import com.brivivel.sydera.views.menu.AboutFragment
import com.brivivel.sydera.views.menu.MenuActivity
import com.brivivel.sydera.views.menu.WebViewActivity
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragment
import com.brivivel.sydera.views.menu.termsandconditions.TermsAndConditionsFragment
import com.brivivel.sydera.views.planner.JourneyPlannerFragment
import com.brivivel.sydera.views.purchase.PurchaseHistoryFragment
import com.brivivel.sydera.views.tickets.TicketsFragment
import com.brivivel.sydera.views.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Every drawer entry and header button of TabActivity, signed out and signed in, opens its screen. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    @get:Rule val host = OnScreen.Host()

    @Test
    fun signedOut() {
        val tab = OnScreen.start()
        shows(tab, ExploreFragment::class.java)
        row(tab, "Plan a journey"); shows(tab, JourneyPlannerFragment::class.java)
        row(tab, "Tickets"); shows(tab, TicketsFragment::class.java)
        // Checks that the toolbar's menu button opens the drawer, here with the Tickets screen
        // shown.
        menuButton(tab)
        row(tab, "Favourites"); shows(tab, MyFavouritesFragment::class.java)
        row(tab, "Map"); shows(tab, ExploreFragment::class.java)
        row(tab, "Latest updates"); dialog(tab.getString(R.string.last_updates_text))
        // The Feedback row is followed by a need_work_button tap, and only after that tap is
        // WebViewActivity expected to start.
        row(tab, "Feedback"); tap(R.id.need_work_button)
        opens(tab, WebViewActivity::class.java)
        row(tab, "About this app"); shows(opens(tab, MenuActivity::class.java), AboutFragment::class.java)
        OnScreen.awaitText("Live bus times, journeys and mobile tickets.")
        row(tab, "Terms of service"); shows(opens(tab, MenuActivity::class.java), TermsAndConditionsFragment::class.java)
        OnScreen.awaitText("Tickets are valid as shown.")
        row(tab, "Privacy policy"); shows(opens(tab, MenuActivity::class.java), PrivacyPolicyFragment::class.java)
        OnScreen.awaitText("We keep your details only to sell and show your tickets.")
        // Tutorials starts a new TabActivity, and the tutorial fragment is looked for in that new
        // instance, not in tab.
        row(tab, "Tutorials"); shows(opens(tab, TabActivity::class.java), TutorialFragment::class.java)
        header(tab, R.id.login_button); shows(opens(tab, LoginRegisterActivity::class.java), LoginFragment::class.java)
        // Both header buttons are expected to open LoginRegisterActivity on its LoginFragment.
        header(tab, R.id.signUpButton); shows(opens(tab, LoginRegisterActivity::class.java), LoginFragment::class.java)
    }

    @Test
    fun signedIn() {
        val tab = OnScreen.start(signedIn = true)
        row(tab, "Purchase history"); shows(opens(tab, MenuActivity::class.java), PurchaseHistoryFragment::class.java)
        header(tab, R.id.profileLayout); shows(opens(tab, MenuActivity::class.java), MyAccountFragment::class.java)
        header(tab, R.id.drawerActionButton)
        // The signed_out text must show before the explore screen is checked in the same activity.
        OnScreen.awaitText(tab.getString(R.string.signed_out))
        shows(tab, ExploreFragment::class.java)
        // Signed out, the header offers Login and shows none of the rider's profile: name, email, settings.
        // Logout ends on a background thread and the header refreshes as the drawer opens, so it is opened again until then.
        OnScreen.await {
            // Closing without animation before each attempt makes every poll a fresh open, which
            // is when the header refreshes. The loop ends only when Login shows and all four
            // profile views are gone.
            tab.findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START, false)
            open(tab)
            OnScreen.find { it.id == R.id.login_button }.isNotEmpty() &&
                listOf(R.id.profileLayout, R.id.nameText, R.id.emailText, R.id.settingsImage).all { id -> OnScreen.find { it.id == id }.isEmpty() }
        }
    }

    private fun open(tab: TabActivity) {
        // Opening without animation and then waiting on OnScreen.idle lets the next tap find the
        // header's views without waiting out a slide.
        tab.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout).openDrawer(androidx.core.view.GravityCompat.START, false)
        OnScreen.idle()
    }

    /** Closes the drawer and taps the shown toolbar's menu button, which must show an image; the drawer opens. */
    private fun menuButton(tab: TabActivity) {
        val drawer = tab.findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.closeDrawer(GravityCompat.START, false)
        OnScreen.idle()
        // single fails if no shown start_icon has an image, and also if more than one has.
        OnScreen.find { it.id == R.id.start_icon && (it as ImageView).drawable != null }.single().tap()
        OnScreen.await { drawer.isDrawerVisible(GravityCompat.START) }
    }

    private fun row(tab: TabActivity, text: String) {
        // nextStartedActivity removes the intent it returns, so the loop empties the queue; the
        // call does all the work, which leaves the body as Unit.
        while (shadowOf(tab).nextStartedActivity != null) Unit
        OnScreen.drawer(tab, text)
    }

    private fun header(tab: TabActivity, id: Int) {
        while (shadowOf(tab).nextStartedActivity != null) Unit
        open(tab)
        tap(id)
    }

    private fun tap(id: Int) {
        OnScreen.view<View>(id).tap()
    }

    /** Waits for the dialog showing [text], and closes it with its button. */
    private fun dialog(text: String) {
        OnScreen.awaitText(text)
        OnScreen.click(OnScreen.app.getString(android.R.string.ok))
    }

    /** Waits until [activity] starts an activity of [type], and opens it. */
    private fun <A : Activity> opens(activity: Activity, type: Class<A>): A {
        // Peeking leaves the intent queued, so the wait can poll; the intent is removed only when
        // it is taken for launch.
        OnScreen.await { shadowOf(activity).peekNextStartedActivity() != null }
        val next = OnScreen.launch(shadowOf(activity).nextStartedActivity)
        // Exact class equality, so a subclass of type fails here.
        assertEquals(type, next.javaClass)
        return type.cast(next)!!
    }

    /**
     * The cast throws for an activity that is not a FragmentActivity.
     */
    private fun shows(activity: Activity, type: Class<out Fragment>) = OnScreen.shows(activity as FragmentActivity, type)
}
