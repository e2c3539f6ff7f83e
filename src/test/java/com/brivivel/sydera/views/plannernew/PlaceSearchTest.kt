package com.brivivel.sydera.views.plannernew

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** The journey planner's place search: typed text lists places, and the chosen one is placed on the map by its details. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    @Test
    fun aFoundPlaceGetsItsPosition() {
        val activity = app.createActivityComponents(Robolectric.buildActivity(TabActivity::class.java).get())
        val planner = JourneyPlannerFragmentNew().also { app.createFragmentComponents(activity, it).inject(it) }.presenter
        var suggestions: List<SearchRowDescriptor>? = null
        var chosen: SearchRowDescriptor? = null
        @Suppress("UNCHECKED_CAST")
        planner.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JourneyPlannerViewNew::class.java)) { _, method, args ->
            if (method.name == "setSuggestionList" && args[1] == PlannerSearchListAdapter.State.SEARCH) suggestions = args[0] as List<SearchRowDescriptor>
            if (method.name == "setLocation") chosen = args[0] as SearchRowDescriptor
            null
        } as JourneyPlannerViewNew)
        planner.setLocationQuery("museum", true)
        SignedIn.await { suggestions != null }
        assertEquals(listOf("City Museum"), suggestions!!.map { it.name })

        planner.showLocation(suggestions!!.single())
        SignedIn.await { chosen != null }
        assertEquals(51.4583 to -2.6050, chosen!!.scLocation.geocode!!.let { it.latitude to it.longitude })
    }
}
