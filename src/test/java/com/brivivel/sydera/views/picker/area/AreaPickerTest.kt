package com.brivivel.sydera.views.picker.area

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/** The area picker lists the ticket areas of the operators the app knows, fetching the operator feed when it has none. */
@RunWith(RobolectricTestRunner::class)
class AreaPickerTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // the device is online
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        })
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
        val end = System.currentTimeMillis() + 5000
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(mapOf("West City" to "WEST", "Harbour and Airport" to "HARB"), shown)
    }
}
