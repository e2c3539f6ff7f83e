package com.brivivel.sydera.views.busstop

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyStopsResults
import com.brivivel.sydera.model.common.GeoCode
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import io.reactivex.observers.DisposableObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The stops tab: the app's stops near a place, nearest first, each with its departures. */
@RunWith(RobolectricTestRunner::class)
class NearbyStopsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun stopsNearAPlaceNearestFirst() {
        val fragment = BusesAndStopsMainFragment()
        app.createFragmentComponents(app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get()), fragment).inject(fragment)
        val results = mutableListOf<GetNearbyStopsResults>()
        fragment.getNearbyBusStopUseCase.execute(object : DisposableObserver<GetNearbyStopsResults>() {
            override fun onNext(t: GetNearbyStopsResults) { results.add(t) }
            override fun onError(e: Throwable) = throw e
            override fun onComplete() {}
        }, GetNearbyBusStopUseCase.GetNearbyBusStopParams.newBuilder().setShouldBeSorted(true)
            .setLocation(SCLocation(geocode = GeoCode(51.4500, -2.5830), fullText = "Near the station")).build())
        val until = System.currentTimeMillis() + 8000
        while (results.isEmpty() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        val stops = results.first().stopUIModels!!
        assertEquals(listOf("Station Approach", "Temple Circus"), stops.map { it.name }.take(2))
    }
}
