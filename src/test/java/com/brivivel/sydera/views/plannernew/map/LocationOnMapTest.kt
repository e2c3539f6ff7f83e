package com.brivivel.sydera.views.plannernew.map

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** Picking the journey's start on the map: the tapped point becomes the place found there. */
@RunWith(RobolectricTestRunner::class)
class LocationOnMapTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    /**
     * A concurrent map, since the test thread reads it while it waits. A call with no arguments is
     * stored as an empty list, so its key alone shows that it happened.
     */
    private val shown: MutableMap<String, List<Any?>> = java.util.concurrent.ConcurrentHashMap()
    /**
     * Lazy, so the presenter is first built inside a test, after setup has started the backend and
     * signed in.
     */
    private val presenter by lazy {
        val activity = app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get())
        LocationOnMapFragment().also { app.createFragmentComponents(activity, it).inject(it) }.presenter.also {
            it.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationOnMapView::class.java)) { _, method, args ->
                shown[method.name] = args?.toList() ?: emptyList(); null
            } as LocationOnMapView)
        }
    }

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun aTappedPointBecomesTheOriginFoundThere() {
        presenter.setPoint(LatLng(51.4580, -2.6044))
        presenter.confirmSelection(isFromSelected = true, isLocationForFavourites = false)
        SignedIn.await { "onSaveSuccess" in shown }
        // The saved point is the found place's position, not the tapped one. For example, 51.4580,
        // -2.6044 comes back as 51.4583, -2.6050.
        assertEquals(LatLng(51.4583, -2.6050), presenter.getSavedLatLng(isFromSelected = true))
        assertEquals("City Museum", (shown.getValue("returnLocation")[0] as SCLocation).fullText)
    }

    @Test
    fun aPointWithNothingThereIsAnError() {
        presenter.setPoint(LatLng(51.40, -2.50))
        presenter.confirmSelection(isFromSelected = true, isLocationForFavourites = false)
        SignedIn.await { "showError" in shown }
        assertTrue("showError" in shown && "onSaveSuccess" !in shown)
        // When the lookup fails, nothing is saved for the origin, so the getter gives null.
        assertNull(presenter.getSavedLatLng(isFromSelected = true))
    }
}
