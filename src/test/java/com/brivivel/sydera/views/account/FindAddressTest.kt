package com.brivivel.sydera.views.account

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.loqate.LoqateAddress
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.base.SCActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Adding an address by postcode: the find-address screen lists the postcode's addresses, the add-address screen retrieves the one picked. */
@RunWith(RobolectricTestRunner::class)
class FindAddressTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    private class View : MyAccountFindAddressView {
        var shown: List<LoqateAddress>? = null
        override fun showAddresses(addressListFromPostCode: List<LoqateAddress>) { shown = addressListFromPostCode }
        override fun showNoResults() { shown = emptyList() }
    }

    private fun find(postcode: String): List<LoqateAddress> {
        val view = View()
        MyAccountFindAddressPresenter(app).apply { bindView(view, null) }.searchPostCode(postcode, null)
        SignedIn.await { view.shown != null }
        return view.shown!!
    }

    @Test
    fun aPostcodesAddressesAreListedAndThePickedOneRetrieved() {
        // The postcode answers as one container; the screen opens it to list its addresses
        val found = find("WC1 4AA")
        assertEquals(listOf("12 Broad Street", "14 Broad Street"), found.map { it.text })

        val screen = MyAccountAddAddressesFragment()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), screen).inject(screen)
        val retrieved = screen.loqateRepository!!.retrieveAddress(found[1].id)!!
        assertEquals(listOf("14 Broad Street", "West City", "WC1 4AA"), listOf(retrieved.line1, retrieved.city, retrieved.postalCode))
    }
}
