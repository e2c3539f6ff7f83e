package com.brivivel.sydera.views.buy.ticketsviews

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.base.SCActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The ticket information dialog keeps its covered-areas link when the ticket's zone map can be fetched, and hides it when not. */
@RunWith(RobolectricTestRunner::class)
class TicketInformationTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    private class View(private val zoneMap: String) : TicketInformationView {
        @Volatile var hidden = false
        override fun hideCoveredAreas() { hidden = true }
        override fun getZoneMap() = zoneMap
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }

    @After
    fun tearDown() = backend.stop()

    /** The dialog's presenter, attached to a view showing a ticket with this zone map. */
    private fun open(zoneMap: String): Pair<TicketInformationPresenter, View> {
        val dialog = TicketInformationFragment()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), dialog).inject(dialog)
        return View(zoneMap).let { dialog.presenter.also { p -> p.attachView(it) } to it }
    }

    @Test
    fun coveredAreasStayForAReachableZoneMapAndHideForAMissingOne() {
        // the West City tickets' zone map, as the stand-in's tickets give it, and a map it doesn't serve
        val (westPresenter, west) = open(backend.retail.zoneMap("WEST")!!)
        val (missingPresenter, missing) = open(backend.baseUrl + "zonemaps/nowhere.pdf")
        SignedIn.await { missing.hidden }
        assertEquals(false, missingPresenter.isZoneMapAvailable)
        // the reachable map's answer, fetched alongside, has had time to arrive
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(false, west.hidden)
        assertEquals(true, westPresenter.isZoneMapAvailable)
    }
}
