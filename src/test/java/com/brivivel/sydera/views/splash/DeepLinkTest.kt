package com.brivivel.sydera.views.splash

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.model.preferences.UIPrefs
import com.brivivel.sydera.views.account.corporate.CorporateEnrollmentFragment
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.buytickets.BuyTicketFragment
import com.brivivel.sydera.views.home.ExploreFragment
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.menu.MenuActivity
import com.brivivel.sydera.views.planner.JourneyActivity
import com.brivivel.sydera.views.planner.JourneyPlannerFragment
import com.brivivel.sydera.views.planner.JourneyResultListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.arr
import stubs.backend.get
import stubs.backend.list
import stubs.backend.obj
import stubs.backend.str
import stubs.backend.unwrap
import java.util.Base64
import java.util.UUID

/** Each deep link under sc_deep_linking_root, opened from the launcher, reaches its screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @get:Rule val host = OnScreen.Host()

    @Test
    fun links() {
        val day = UUID.nameUUIDFromBytes("WEST-AD-DAY".toByteArray()).toString()
        // A link missing a parameter opens the start screen (the map, none viewed before).
        shows(open("buyTickets?ticketUuid=$day", TabActivity::class.java), ExploreFragment::class.java)
        shows(open("buyTickets?ticketUuid=$day&locationCode=WEST", TabActivity::class.java), BuyTicketFragment::class.java)
        OnScreen.awaitText("West City")
        val basket = open("addtobasket?tickets=" + Uri.encode("""[{"u":"$day","q":1}]"""), TabActivity::class.java)
        shows(basket, BuyTicketFragment::class.java)
        // With its tickets taken, the link goes on to the basket (the login screen first when signed out).
        OnScreen.await { shadowOf(basket).peekNextStartedActivity() != null }
        shadowOf(basket).nextStartedActivity
        val planner = open("journeyPlanner", TabActivity::class.java)
        shows(planner, JourneyPlannerFragment::class.java)
        OnScreen.signIn(planner as TabActivity)
        shows(open("enrol?schemeId=ACME01", MenuActivity::class.java), CorporateEnrollmentFragment::class.java)
        val journey = "ticketForYourJourney?ticketUuid=$day&itineraryId=1&time=${System.currentTimeMillis()}&timeType=Leave" +
            "&originFullText=Market_Square&originStopLabel=0100MKT04&destinationFullText=Park_Row&destinationStopLabel=0100PRK06&passengerCodeQuantity=1"
        val tab = open(journey, TabActivity::class.java)
        // The add-to-basket link opens the basket once its tickets are in it, which may come after later links.
        var results = OnScreen.follow(tab)
        while (results !is JourneyActivity) results = OnScreen.follow(tab)
        shows(results, JourneyResultListFragment::class.java)
    }

    /** A buy-tickets link to the area of the one operator the operator feed names: that area and its tickets show. */
    @Test
    fun aBuyTicketsLinkWithOneOperatorInTheFeedShowsItsArea() {
        val files = host.backend.data["files"]
        host.backend.route("POST", "/retail/v2/utilities/getMobileSecureFileContent-query") { request ->
            val name = request.json.unwrap("GetMobileSecureFileContentRequest")["fileName"].str.orEmpty()
            val content = if (name == "opcofeed.json") arr(files[name].list.drop(1)) else files[name]!!
            BackendStandIn.Response.json(obj("fileContent" to Base64.getEncoder().encodeToString(content.toString().toByteArray())))
        }
        val single = UUID.nameUUIDFromBytes("HARB-AD-SGL".toByteArray()).toString()
        shows(open("buyTickets?ticketUuid=$single&locationCode=HARB", TabActivity::class.java), BuyTicketFragment::class.java)
        OnScreen.awaitText("Harbour and Airport")
        OnScreen.awaitText("Airport Single")
    }

    /** Opens the launcher on the link, as a browser hands it over, and the activity the splash starts. */
    private fun open(link: String, type: Class<out Activity>): Activity {
        while (shadowOf(OnScreen.app).nextStartedActivity != null) Unit
        SignedIn.online(OnScreen.app)
        UIPrefs(OnScreen.app).showTutorial().put(false)
        val launch = OnScreen.app.packageManager.getLaunchIntentForPackage(OnScreen.app.packageName)!!
            .setData(Uri.parse(OnScreen.app.getString(R.string.sc_deep_linking_root) + link))
        return OnScreen.follow(OnScreen.launch(launch)).also { assertEquals(type, it.javaClass) }
    }

    private fun shows(activity: Activity, type: Class<out Fragment>) = OnScreen.shows(activity as FragmentActivity, type)
}
