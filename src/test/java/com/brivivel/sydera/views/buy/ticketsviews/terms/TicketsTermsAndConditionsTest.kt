package com.brivivel.sydera.views.buy.ticketsviews.terms

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** A ticket's terms and conditions show the zone map link only when the ticket's zone map loads. */
@RunWith(RobolectricTestRunner::class)
class TicketsTermsAndConditionsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }

    @After
    fun tearDown() = backend.stop()

    /** Whether the terms dialog, opened for a ticket with this zone map, shows the link. */
    private fun linkShown(zoneMap: String?): Boolean? {
        var shown: Boolean? = null
        // the presenter the dialog's factory makes
        val presenter = TicketsTermsAndConditionsFactory(app).createPresenter()
        presenter.bindView(object : TicketsTermsAndConditionsView { override fun setLinkVisible(visible: Boolean) { shown = visible } }, null)
        presenter.loadUrl(zoneMap)
        SignedIn.await { shown != null }
        return shown
    }

    @Test
    fun theZoneMapLinkShowsForAMapThatLoadsOnly() {
        assertEquals(true, linkShown(backend.retail.zoneMap("WEST")))
        assertEquals(false, linkShown(backend.baseUrl + "zonemaps/nowhere.pdf"))
        // Harbour and Airport tickets have no zone map
        assertEquals(false, linkShown(backend.retail.zoneMap("HARB")))
    }
}
