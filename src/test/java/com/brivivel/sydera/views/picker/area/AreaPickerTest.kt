package com.brivivel.sydera.views.picker.area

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

/** The area picker lists the ticket areas of the operators the app knows, fetching the operator feed when it has none. */
@RunWith(RobolectricTestRunner::class)
class AreaPickerTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun areasAreListedWithTheirCodes() {
        var shown: Map<String, String>? = null
        val presenter = AreaPickerPresenter(app)
        presenter.bindView(object : AreaPickerView {
            override fun showAreas(areas: HashMap<String, String>?) { shown = areas }
            override fun showMessage(message: String) {}
        }, null)
        presenter.loadAreas()
        SignedIn.await { shown != null }
        assertEquals(mapOf("West City" to "WEST", "Harbour and Airport" to "HARB"), shown)
    }
}
