package com.brivivel.sydera.views.plannernew.legdetails

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.plannernew.Planned
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import kotlin.math.roundToInt

/** A planned journey's legs one by one: the map follows the leg scrolled to, the bus leg along its stops. */
@RunWith(RobolectricTestRunner::class)
class LegDetailsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun theMapFollowsTheChosenLeg() {
        val planned = Planned(app)
        val plan = planned.journey(Planned.nearStation, Planned.nearHospital)
        val index = plan.edges!!.indexOfFirst { edge -> edge.node!!.legs!!.any { it.route?.shortName == "1" } }
        val presenter = LegDetailsFragment().also { app.createFragmentComponents(planned.activity, it).inject(it) }.presenter
        val shown = mutableListOf<Pair<String, List<Any?>>>()
        presenter.attachView(SignedIn.recorder<LegDetailsView>(shown))
        presenter.showItinerary(index)
        assertEquals(3, shown.count { it.first == "drawLeg" })

        // Scrolled to the bus leg, the map shows its stops: Station Approach to General Hospital.
        presenter.showLegPoints(1)
        @Suppress("UNCHECKED_CAST") val points = shown.last { it.first == "showLegPoints" }.second[0] as List<LatLng>
        fun rounded(lat: Double, lon: Double) = (lat * 1e4).roundToInt() to (lon * 1e4).roundToInt()
        val leg = plan.edges!![index].node!!.legs!![1]
        assertEquals(2 + leg.intermediatePlaces!!.size, points.size)
        assertEquals(rounded(leg.from!!.lat!!, leg.from!!.lon!!), points.first().let { rounded(it.latitude, it.longitude) })
        assertEquals(rounded(51.4680, -2.5960), points.last().let { rounded(it.latitude, it.longitude) })
        // The last leg is the walk to the destination.
        assertEquals(rounded(51.4686, -2.5950), presenter.getLegPoints(2).last().let { rounded(it.latitude, it.longitude) })
    }
}
