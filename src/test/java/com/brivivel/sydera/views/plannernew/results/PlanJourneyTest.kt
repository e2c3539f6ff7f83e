package com.brivivel.sydera.views.plannernew.results

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.model.planner.RoutingErrorCode
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.picker.daytimepicker.DateTimePickerPresenter
import com.brivivel.sydera.views.picker.daytimepicker.newpicker.DateTimePickerDialog
import com.brivivel.sydera.views.planner.TargetTimeType
import com.brivivel.sydera.views.planner.JourneyPoint
import com.brivivel.sydera.views.plannernew.JourneyPlannerFragmentNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.OffsetDateTime

/** The journey planner: two places of the stand-in's map planned into itineraries, as the planner and results screens do it. */
@RunWith(RobolectricTestRunner::class)
class PlanJourneyTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = SignedIn.recorder<JourneyPlannerResultsView>(shown)
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val activityComponents by lazy { app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get()) }
    private val planner by lazy { JourneyPlannerFragmentNew().also { app.createFragmentComponents(activityComponents, it).inject(it) }.presenter }
    private val picker by lazy { DateTimePickerDialog().also { app.createFragmentComponents(activityComponents, it).inject(it) }.presenter }
    private val results by lazy { JourneyPlannerResultsFragment().also { app.createFragmentComponents(activityComponents, it).inject(it) }.presenter }

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        results.attachView(view)
    }
    @After fun stop() = backend.stop()

    private fun awaitItinerary(): PlanConnection {
        val until = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            shown.firstOrNull { it.first == "showItinerary" }?.let { shown.clear(); return it.second[0] as PlanConnection }
            Thread.sleep(50)
        }
        throw AssertionError("no itinerary; shown: ${shown.map { it.first }}")
    }

    private fun place(name: String, lat: Double, lon: Double) = SCLocation(SCLocation.LocationCategory.Address, GeoCode(lat, lon), name)

    @Test
    fun plansADirectBusJourney() {
        planner.setLocationAccordingJourneyPoint(place("Station Approach", 51.4496, -2.5813), JourneyPoint.ORIGIN)
        planner.setLocationAccordingJourneyPoint(place("General Hospital", 51.4680, -2.5960), JourneyPoint.DESTINATION)
        results.search(includesOtherOperators = false)
        val plan = awaitItinerary()
        // Which service comes first depends on the time of day: some journey rides service 1.
        val itinerary = plan.edges!!.map { it.node!! }.first { journey -> journey.legs!!.any { it.mode != Mode.WALK && it.route?.shortName == "1" } }
        assertEquals("General Hospital", itinerary.legs!!.last().to?.name)
        assertTrue(plan.edges!!.size > 1)
    }

    @Test
    fun busLegsCarryTheirStopLabelsAndLiveTimes() {
        planner.setLocationAccordingJourneyPoint(place("Station Approach", 51.4496, -2.5813), JourneyPoint.ORIGIN)
        planner.setLocationAccordingJourneyPoint(place("General Hospital", 51.4680, -2.5960), JourneyPoint.DESTINATION)
        results.search(includesOtherOperators = false)
        val leg = awaitItinerary().edges!!.flatMap { it.node!!.legs!! }.first { it.route?.shortName == "1" }
        assertEquals("0100STA01" to "0100HSP07", leg.from!!.stopLabel to leg.to!!.stopLabel)
        // The stand-in's buses run to time, so the live times the search applied are the scheduled ones.
        assertEquals(OffsetDateTime.parse(leg.from!!.departure!!.scheduledTime).toInstant(), leg.from!!.estimatedDepartureTime?.toInstant())
        assertEquals(OffsetDateTime.parse(leg.to!!.arrival!!.scheduledTime).toInstant(), leg.to!!.estimateArrivalTime?.toInstant())
        // Each stop in between gets the live time of the call its label names.
        assertTrue(leg.intermediatePlaces!!.size == 4 && leg.intermediatePlaces!!.all { it.estimatedDepartureTime != null })
    }

    @Test
    fun chosenTimesPagesAndANoRouteAnswer() {
        planner.setLocationAccordingJourneyPoint(place("Station Approach", 51.4496, -2.5813), JourneyPoint.ORIGIN)
        planner.setLocationAccordingJourneyPoint(place("General Hospital", 51.4680, -2.5960), JourneyPoint.DESTINATION)
        val chosen = DateTimePickerPresenter.timeOf(1, 10, 0)
        picker.saveLeavingArrivingTime(1, 10, 0, TargetTimeType.Leave)
        results.search(includesOtherOperators = false)
        val leaving = awaitItinerary()
        val firstPage = leaving.edges!!.map { it.node!!.departureTimeDate!!.time }
        assertTrue(firstPage.all { it >= chosen && it < chosen + 3600_000 })

        results.search(after = leaving.pageInfo!!.endCursor, includesOtherOperators = false)
        val later = awaitItinerary().edges!!.map { it.node!!.departureTimeDate!!.time }
        assertTrue(later.isNotEmpty() && later.all { it > firstPage.max() })

        picker.saveLeavingArrivingTime(1, 10, 0, TargetTimeType.Arrive)
        results.search(includesOtherOperators = false)
        val arriving = awaitItinerary().edges!!.map { it.node!!.arrivalTimeDate!!.time }
        assertTrue(arriving.isNotEmpty() && arriving.all { it <= chosen && it > chosen - 3600_000 })

        planner.setLocationAccordingJourneyPoint(place("Far Field", 52.2, -1.5), JourneyPoint.DESTINATION)
        results.search(includesOtherOperators = false)
        val none = awaitItinerary()
        assertTrue(none.edges!!.isEmpty())
        assertEquals(RoutingErrorCode.NO_TRANSIT_CONNECTION, none.routingErrors!!.single().code)
    }
}
