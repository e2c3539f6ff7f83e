package com.brivivel.sydera.views.home

import android.Manifest
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.brivivel.sydera.views.home.favourites.MyFavouritesFragment
import com.brivivel.sydera.views.home.presenter.ExplorePresenter
import org.robolectric.util.ReflectionHelpers
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** The explore map from the launcher: nearby stops, a stop's departures, a bus's timeline, a starred stop. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a whole route's rows in the sheet
class ExploreMapTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    private val london = ZoneId.of("Europe/London")

    /** The app from the launcher with location granted, a fix near Station Approach, and the map tapped there. */
    private fun exploreNearStation(signedIn: Boolean = false): ExploreFragment {
        shadowOf(OnScreen.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val tab = OnScreen.start(signedIn)
        val explore = tab.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.fragments.single { it is ExploreFragment } as ExploreFragment
        val fix = Location("fused").apply { latitude = 51.4500; longitude = -2.5830 }
        ReflectionHelpers.getField<LocationCallback>(explore.locationLiveData, "locationCallback")
            .onLocationResult(LocationResult.create(listOf(fix)))
        explore.onMapClick(LatLng(fix.latitude, fix.longitude))
        return explore
    }

    private fun stopNames() = OnScreen.find { it.id == R.id.info_text }.map { (it as TextView).text.toString() }
    private fun departures() = OnScreen.find { it.id == R.id.status }.map { (it as TextView).text.toString() }

    private fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        OnScreen.idle()
    }

    @Test
    fun nearbyStopsAStopsDeparturesAndTheTimelineOfABusNotYetOnTheRoad() {
        // Before the first run of the day: no bus is on the road yet.
        backend.clock = Clock.fixed(LocalDate.now(london).atTime(LocalTime.of(3, 0)).atZone(london).toInstant(), london)
        exploreNearStation()
        OnScreen.await { stopNames().firstOrNull() == "Station Approach" && departures().any { it.contains("General Hospital") } }

        // The rider scrolls to the next stop and opens it: the sheet's list is replaced by the stop's own.
        val nearby = OnScreen.view<RecyclerView>(R.id.recyclerview).apply { scrollToPosition(1) }
        OnScreen.click("Temple Circus")
        OnScreen.await { OnScreen.view<RecyclerView>(R.id.recyclerview) !== nearby && stopNames().firstOrNull() == "Temple Circus" && departures().isNotEmpty() }

        tap(OnScreen.find { it.id == R.id.status && (it as TextView).text.contains("General Hospital") }.first())
        OnScreen.awaitText("Park Row")
        val route = listOf("Station Approach", "Temple Circus", "Broad Street", "Market Square", "Park Row", "General Hospital")
        assertEquals(route, OnScreen.texts(OnScreen.roots()).filter { it in route }.distinct())
    }

    @Test
    fun aStarredStopIsInTheFavouritesList() {
        val tab = exploreNearStation(signedIn = true).requireActivity() as TabActivity
        OnScreen.await { stopNames().firstOrNull() == "Station Approach" }
        val stop = OnScreen.find { it.id == R.id.info_text }.first().parent as ViewGroup
        tap(stop.getChildAt(0)) // its star
        OnScreen.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(OnScreen.app.getString(R.string.favourite_added), ShadowToast.getTextOfLatestToast())

        OnScreen.drawer(tab, OnScreen.app.getString(R.string.favourites))
        OnScreen.shows(tab, MyFavouritesFragment::class.java)
        OnScreen.awaitText("Station Approach")
        assertEquals(1, backend.state.accounts.values.single().favourites.size)
    }

    @Test
    fun aTappedBusOpensItsTimeline() {
        backend.clock = Clock.fixed(LocalDate.now(london).plusDays(1).atTime(LocalTime.of(10, 7)).atZone(london).toInstant(), london)
        val explore = exploreNearStation()
        // The map's marker handler for a bus on the road, as the camera-idle load placed it.
        val presenter = ReflectionHelpers.callInstanceMethod<ExplorePresenter>(explore, "getPresenter")
        val bus = presenter.vehiclesApiService.getVehiclesInBounds("UKBUS_APP", "51.44", "-2.62", "51.47", "-2.57").blockingFirst()
            .services.first { it.serviceId == "WEST-1-O" }
        presenter.findVehicle(bus)
        OnScreen.awaitText("Park Row")
        val route = listOf("Station Approach", "Temple Circus", "Broad Street", "Market Square", "Park Row", "General Hospital")
        assertEquals(route, OnScreen.texts(OnScreen.roots()).filter { it in route }.distinct())
    }
}
