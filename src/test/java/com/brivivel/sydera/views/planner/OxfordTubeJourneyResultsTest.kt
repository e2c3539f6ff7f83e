/*
 * Tests JourneyResultListOxfordTubePresenter through a proxy view that logs every call with its
 * arguments. The helper binds the presenter, then asks for suggestions and picks the start and end
 * stops from them. It sets a leaving time of tomorrow at 10:07 London time and requests journeys.
 * The first test checks that every result uses the one coach between those stops, in time order.
 * The second test asks for later journeys and checks that the new list keeps the first results as
 * its prefix and adds later coaches after them.
 */
package com.brivivel.sydera.views.planner

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryQuery
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** The Oxford Tube results: journeys between two of the coach's suggested stops, and later coaches on request. */
@RunWith(RobolectricTestRunner::class)
class OxfordTubeJourneyResultsTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Every call is recorded under a lock and returns null. The lock covers calls that may arrive
     * on threads other than the test's own.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JourneyResultListOxfordTubeView::class.java)) { _, method, args ->
        synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
    } as JourneyResultListOxfordTubeView
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val london = ZoneId.of("Europe/London")
    /**
     * Tomorrow, so the time is never in the past. For example, 10:07 London time on that date
     * becomes epoch milliseconds, whatever the machine's zone.
     */
    private val leaving = LocalDate.now(london).plusDays(1).atTime(LocalTime.of(10, 7)).atZone(london).toInstant().toEpochMilli()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    private fun await(name: String) = SignedIn.awaitCall(shown, name)

    /** The presenter with the coach's stops picked from its suggestions, as the screen's rows set them. */
    private fun plannedFromStationToAirport(): JourneyResultListOxfordTubePresenter {
        val presenter = JourneyResultListOxfordTubePresenter(app)
        presenter.bindView(view, null)
        presenter.setUpSuggestionsList()
        // The stops are taken from the setSuggestions call, so only stops the presenter offered
        // can be picked.
        @Suppress("UNCHECKED_CAST") val stops = await("setSuggestions")[0] as List<SearchRowDescriptor>
        // first throws NoSuchElementException if that name is not among the suggestions.
        presenter.setLocationAccordingJourneyPoint(stops.first { it.name == "Station Approach" }.scLocation, JourneyDirection.FROM)
        presenter.setLocationAccordingJourneyPoint(stops.first { it.name == "Airport Terminal" }.scLocation, JourneyDirection.TO)
        // The time must be set before findItineraries, which reads it from the repository.
        presenter.journeyRepository.setLeavingArrivingTime(leaving)
        presenter.findItineraries(true, 0.0, 0.0)
        return presenter
    }

    /**
     * single requires each journey to have exactly one vehicle leg. distinct then reduces the list
     * to the different coach, start and end combinations.
     */
    private fun List<Itinerary>.coaches() = map { itinerary ->
        val coach = itinerary.legs.single { it.transportMode?.isVehicle == true }
        Triple(coach.serviceNumber, coach.legBoard.name, coach.legAlight.name)
    }.distinct()

    @Test
    fun coachJourneysBetweenTheSuggestedStops() {
        plannedFromStationToAirport()
        @Suppress("UNCHECKED_CAST") val journeys = await("showItineraries")[0] as List<Itinerary>

        assertEquals(listOf(Triple("TUBE", "Station Approach", "Airport Terminal")), journeys.coaches())
        // the hourly coach from 11:00 on (the 10:00 has left by 10:07), earliest first
        val starts = journeys.map { it.tripStart!!.toInstant().atZone(london).toLocalTime() }
        assertEquals(LocalTime.of(11, 0), starts.first())
        assertEquals(starts.sorted(), starts)
    }

    @Test
    fun laterCoachesFollowTheFirstResults() {
        val presenter = plannedFromStationToAirport()
        @Suppress("UNCHECKED_CAST") val first = await("showItineraries")[0] as List<Itinerary>
        val location = presenter.journeyRepository
        // The origin and destination come back from the repository, where the helper stored them.
        presenter.loadMoreItineraries(location.originSCLocation!!, location.destinationSCLocation!!, ItineraryQuery.MoreItinerariesType.After)
        @Suppress("UNCHECKED_CAST") val all = await("showMoreItineraries")[0] as List<Itinerary>

        // The longer list must begin with exactly the first results, in the same order.
        assertEquals(first, all.take(first.size))
        val later = all.drop(first.size)
        assertTrue(later.isNotEmpty())
        assertEquals(listOf(Triple("TUBE", "Station Approach", "Airport Terminal")), later.coaches())
        // The first added journey starts strictly after the last of the first batch.
        assertTrue(later.first().tripStart!!.after(first.last().tripStart))
    }
}
