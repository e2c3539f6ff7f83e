package com.brivivel.sydera.views.plannernew.details

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.busservice.ServiceData
import com.brivivel.sydera.logic.favourites.FavouritesManagerImpl
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import io.reactivex.disposables.Disposable
import com.brivivel.sydera.views.plannernew.Planned
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.get
import stubs.backend.str
import java.time.Clock
import java.time.ZoneId

/** A planned journey's details: its legs drawn on the map, the bus running its bus leg, and the journey as a favourite. */
@RunWith(RobolectricTestRunner::class)
class JourneyDetailsNewTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val planned by lazy { Planned(app) }
    private val details by lazy {
        JourneyDetailsNewFragment().also { app.createFragmentComponents(planned.activity, it).inject(it) }.presenter.also {
            it.attachView(SignedIn.recorder<JourneyDetailsNewView>(shown))
        }
    }

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    private fun LatLng.near(lat: Double, lon: Double) = Math.abs(latitude - lat) < 1e-4 && Math.abs(longitude - lon) < 1e-4

    @Test
    fun legsAreDrawnByKindFromStartToEnd() {
        val plan = planned.journey(Planned.nearStation, Planned.nearHospital)
        val index = plan.edges!!.indexOfFirst { edge -> edge.node!!.legs!!.any { it.route?.shortName == "1" } }
        details.showItinerary(index)

        val legs = shown.filter { it.first == "showLegGeometry" }
        assertEquals(listOf(JourneyDetailsNewPresenter.LegType.WALK, JourneyDetailsNewPresenter.LegType.BRIVIVEL, JourneyDetailsNewPresenter.LegType.WALK),
            legs.map { it.second[1] })
        // The bus leg runs along its stops, Station Approach to General Hospital.
        @Suppress("UNCHECKED_CAST") val bus = legs[1].second[0] as List<LatLng>
        assertEquals(listOf(true, true), listOf(bus.first().near(51.4496, -2.5813), bus.last().near(51.4680, -2.5960)))
        assertEquals(6, bus.size)
        val bounds = shown.single { it.first == "showRouteBounds" }.second.map { it as LatLng }
        assertEquals(listOf(true, true), listOf(bounds[0].near(51.4490, -2.5820), bounds[1].near(51.4686, -2.5950)))
    }

    @Test
    fun theBusOfTheBusLegIsFound() {
        val plan = planned.journey(Planned.nearStation, Planned.nearHospital)
        val leg = plan.edges!!.flatMap { it.node!!.legs!! }.first { it.route?.shortName == "1" }
        // Five minutes after the leg's bus has left its first stop, it is on the road.
        backend.clock = Clock.fixed(leg.getOriginDepartureTime().toInstant().plusSeconds(300), ZoneId.of("Europe/London"))
        // The details screen names the service as its header template does: operator, number, direction and service id.
        val header = app.getString(R.string.app_service_header_template, leg.opCo, leg.serviceNumber, leg.direction!!.name.uppercase(), leg.serviceId)
        details.trackVehicleForLeg(header, leg)

        val bus = SignedIn.awaitCall(shown, "showVehicle")[0] as ServiceData?
        assertEquals(leg.trip!!.gtfsId!!.substringAfter(':'), bus?.tripId)
        details.detachView()
    }

    @Test
    fun thePlannedJourneyIsKeptAsAFavouriteOnTheAccount() {
        val login = LoginPresenter(app)
        SignedIn.signIn(login)
        // Sign-in replaces the phone's favourites with the account's; a journey saved before that ends could go.
        val sync = FavouritesManagerImpl::class.java.getDeclaredField("syncDisposable").apply { isAccessible = true }
        SignedIn.await { (sync.get(login.favouritesManager) as Disposable?)?.isDisposed == true }
        planned.journey(Planned.nearStation, Planned.nearHospital)
        val onAccount = backend.state.accounts.values.single().favourites

        details.addFavourite()
        assertEquals(listOf(true), SignedIn.awaitCall(shown, "setFavouriteButtonState"))
        assertEquals("journeys", onAccount.single()["favouriteTag"].str)
        details.updateFavouriteState()
        assertEquals(listOf(true), SignedIn.awaitCall(shown, "setFavouriteButtonState"))

        details.removeFavourite()
        assertEquals(listOf(false), SignedIn.awaitCall(shown, "setFavouriteButtonState"))
        SignedIn.await { onAccount.isEmpty() }
        assertEquals(0, onAccount.size)
    }
}
