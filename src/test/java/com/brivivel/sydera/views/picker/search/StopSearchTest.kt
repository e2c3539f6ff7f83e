/*
 * Tests ExplorerSearchPresenter's two searches against the local backend. A recorded view logs
 * each call by name, and await blocks until a named call appears, then returns its arguments. A
 * text query limited to bus stops, addresses and localities must return only the stop Temple
 * Circus. A service-number search for "7" must return only service 7.
 */
package com.brivivel.sydera.views.picker.search

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.busservice.ServiceResult
import com.brivivel.sydera.model.common.SCLocation.LocationCategory
import com.brivivel.sydera.model.location.Categories
import com.brivivel.sydera.model.location.LocationQuery
import com.brivivel.sydera.model.location.LocationResults
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The search screen: stops and places by name, services by number, as its fragment asks for them. */
@RunWith(RobolectricTestRunner::class)
class StopSearchTest {

    private lateinit var backend: BackendStandIn
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The recorder logs each view call, with its arguments, into shown.
     */
    private val view = SignedIn.recorder<ExplorerSearchPresenter.ExplorerSearchView>(shown)
    private lateinit var presenter: ExplorerSearchPresenter

    @Before fun start() {
        backend = BackendStandIn.start()
        val app = ApplicationProvider.getApplicationContext<SCApplication>()
        SignedIn.online(app)
        presenter = ExplorerSearchPresenter(app)
        // The view is attached before any search, so results have somewhere to go.
        presenter.attachView(view, null)
    }
    @After fun stop() = backend.stop()

    private fun await(name: String) = SignedIn.awaitCall(shown, name)

    /**
     * Queries use the search-as-you-type algorithm, with the given source string and no third
     * argument.
     */
    private fun query(text: String) = LocationQuery(text, "third-party-44", null,
        Categories(listOf(LocationCategory.BusStop, LocationCategory.Address, LocationCategory.Locality)), LocationQuery.SEARCH_AS_YOU_TYPE_ALGORITHM)

    @Test
    fun findsStopsByNameAndServicesByNumber() {
        presenter.searchLocations(query("temple"))
        // Results sit two nullable levels deep; the assertions require both levels to be present.
        val found = (await("showLocationResults")[0] as LocationResults).locations!!.location!!
        assertEquals(listOf("Temple Circus"), found.map { it.fullText })
        assertEquals(LocationCategory.BusStop, found[0].category)

        presenter.searchBuses("7")
        val services = (await("showBusResults")[0] as ServiceResult).getServices()!!
        // toSet collapses repeated numbers, so several variants of service 7 still pass, while any
        // other number fails.
        assertEquals(setOf("7"), services.map { it.serviceNumber }.toSet())
    }
}
