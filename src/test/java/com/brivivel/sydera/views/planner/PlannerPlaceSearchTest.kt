package com.brivivel.sydera.views.planner

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.picker.search.SearchRowDescriptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The planner's place list: typed text finds places and stops to plan from or to. */
@RunWith(RobolectricTestRunner::class)
class PlannerPlaceSearchTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = SignedIn.recorder<JourneyResultListView>(shown)
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before fun start() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }
    @After fun stop() = backend.stop()

    private fun await(name: String) = SignedIn.awaitCall(shown, name)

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
