package com.brivivel.sydera.views.planner

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** The planner's place list: typed text finds places and stops to plan from or to. */
@RunWith(RobolectricTestRunner::class)
class PlannerPlaceSearchTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JourneyResultListView::class.java)) { _, method, args ->
        shown.add(method.name to (args?.toList() ?: emptyList())); null
    } as JourneyResultListView
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        })
    }
    @After fun stop() = backend.stop()

    private fun await(name: String): List<Any?> {
        val until = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            shown.firstOrNull { it.first == name }?.let { shown.clear(); return it.second }
            Thread.sleep(50)
        }
        throw AssertionError("no $name; shown: ${shown.map { it.first }}")
    }

    @Test
    fun typedTextFindsPlaces() {
        val presenter = JourneyResultListPresenter(app)
        presenter.bindView(view, null)
        shown.clear()
        presenter.onSearchTextChanged("museum")
        @Suppress("UNCHECKED_CAST") val found = await("showLocationSuggestions")[0] as List<SearchRowDescriptor>
        assertEquals(listOf("City Museum"), found.map { it.name })
    }
}
