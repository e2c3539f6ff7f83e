package com.brivivel.sydera.views.busstop.busroute.timeline

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.home.presenter.ExplorePresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** A service's route and timetable: the explore screen loads it, the timeline steps to later and earlier runs. */
@RunWith(RobolectricTestRunner::class)
class ServiceTimetableTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = SignedIn.recorder<BusRouteTimelineView>(shown)
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    private fun await(name: String) = SignedIn.awaitCall(shown, name)

    private fun BusRouteUIModel.departs() = routeRows!!.first().scheduledDate!!.time

    @Test
    fun routeShowsItsStopsAndStepsToLaterAndEarlierRuns() {
        val route = ExplorePresenter(app).findServiceTimetableWithoutRealTimeUseCase.findTimetable("WEST-1-O").blockingGet().busRouteUIModel!!
        assertEquals(listOf("Station Approach", "Temple Circus", "Broad Street", "Market Square", "Park Row", "General Hospital"), route.routeRows!!.map { it.name })

        val presenter = BusRouteTimelinePresenter()
        presenter.attachView(view, null)
        presenter.bindRouteModel(route)
        presenter.loadTimetable(false)
        val later = await("showShiftedRoute")[0] as BusRouteUIModel
        // the next run (15 minutes on in the day, the next morning's first after the last)
        assertTrue(later.departs() > route.departs())

        presenter.bindRouteModel(later)
        presenter.loadTimetable(true)
        val earlier = await("showShiftedRoute")[0] as BusRouteUIModel
        assertEquals(route.departs(), earlier.departs())
    }
}
