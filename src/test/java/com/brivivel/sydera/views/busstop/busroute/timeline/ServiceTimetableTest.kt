/*
 * Robolectric tests of a bus service's route and timetable against the test backend. The first
 * test drives the timeline presenter directly, using a recorder view whose calls are stored in
 * shown and awaited by name. Loading with false moves to the later run and loading with true moves
 * back to the earlier one. The second test starts the app with the backend clock fixed, so it
 * finds the live bus the same way every time. It then checks the timeline's freshness line and
 * info text on screen.
 */
package com.brivivel.sydera.views.busstop.busroute.timeline

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.tap
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.busstop.busroute.BusRouteUIModel
import com.brivivel.sydera.views.home.ExploreFragment
import com.brivivel.sydera.views.home.presenter.ExplorePresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * A service's route and timetable: the explore screen loads it, the timeline steps to later and earlier runs; a bus's
 * timeline tells how fresh its live times are, and its info button explains them.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceTimetableTest {

    @get:Rule val host = OnScreen.Host()
    /**
     * Each entry is a view method's name paired with its arguments; the recorder adds to it and
     * await reads from it.
     */
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = SignedIn.recorder<BusRouteTimelineView>(shown)
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() = SignedIn.online(app)

    /**
     * Returns the arguments of the awaited call, so index 0 is the first argument passed to the
     * view.
     */
    private fun await(name: String) = SignedIn.awaitCall(shown, name)

    /**
     * The scheduled time at the route's first stop; either !! throws if the model has no rows or
     * that row has no date.
     */
    private fun BusRouteUIModel.departs() = routeRows!!.first().scheduledDate!!.time

    @Test
    fun routeShowsItsStopsAndStepsToLaterAndEarlierRuns() {
        val route = ExplorePresenter(app).findServiceTimetableWithoutRealTimeUseCase.findTimetable("WEST-1-O").blockingGet().busRouteUIModel!!
        assertEquals(listOf("Station Approach", "Temple Circus", "Broad Street", "Market Square", "Park Row", "General Hospital"), route.routeRows!!.map { it.name })

        val presenter = BusRouteTimelinePresenter()
        presenter.attachView(view, null)
        presenter.bindRouteModel(route)
        // false asks for the later run; the true below asks for the earlier one.
        presenter.loadTimetable(false)
        val later = await("showShiftedRoute")[0] as BusRouteUIModel
        // the next run (15 minutes on in the day, the next morning's first after the last)
        assertTrue(later.departs() > route.departs())

        // Binding the shifted model makes the next step start from it, so stepping back must land
        // on the first run's departure.
        presenter.bindRouteModel(later)
        presenter.loadTimetable(true)
        val earlier = await("showShiftedRoute")[0] as BusRouteUIModel
        assertEquals(route.departs(), earlier.departs())
    }

    @Test
    fun aBusTimelineSaysHowFreshItsLiveTimesAreAndItsInfoButtonExplainsThem() {
        // With the stand-in at 10:12 tomorrow, inbound 1s are on the road; the map's marker handler opens one's timeline.
        val london = ZoneId.of("Europe/London")
        // The London zone is used for both the date and the clock, so 10:12 is local time on every
        // machine.
        host.backend.clock = Clock.fixed(LocalDate.now(london).plusDays(1).atTime(LocalTime.of(10, 12)).atZone(london).toInstant(), london)
        val tab = OnScreen.start()
        val explore = tab.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.fragments.single { it is ExploreFragment }
        val presenter = ReflectionHelpers.callInstanceMethod<ExplorePresenter>(explore, "getPresenter")
        // first() throws if no inbound service is inside this box of latitudes and longitudes at
        // the fixed time.
        presenter.findVehicle(presenter.vehiclesApiService.getVehiclesInBounds("UKBUS_APP", "51.44", "-2.62", "51.47", "-2.57")
            .blockingFirst().services.first { it.serviceId == "WEST-1-I" })
        assertTrue(OnScreen.view<TextView>(R.id.routeText).text.startsWith("Live bus times are up to date"))
        OnScreen.view<View>(R.id.startIcon).tap()
        OnScreen.awaitText(app.getString(R.string.last_updated_info_details))
    }
}
