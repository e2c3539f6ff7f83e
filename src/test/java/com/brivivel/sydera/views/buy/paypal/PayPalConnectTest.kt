package com.brivivel.sydera.views.buy.paypal

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** Connecting PayPal when the PayPal gateway can't be reached: the screen closes with the error and no account is saved. */
@RunWith(RobolectricTestRunner::class)
class PayPalConnectTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anUnreachablePayPalGatewayClosesTheScreenWithTheError() {
        val screen = Robolectric.buildActivity(PayPalConnectActivity::class.java, PayPalConnectActivity.createIntent(app)).setup().get()
        SignedIn.await { screen.isFinishing }
        val result = shadowOf(screen)
        assertEquals(30001, result.resultCode)
        assertTrue(!result.resultIntent.getStringExtra("extraConnectPayPalError").isNullOrEmpty())
        assertEquals(0, backend.paymentMethods.javaClass.getDeclaredField("paypalAccounts").let {
            it.isAccessible = true
            (it.get(backend.paymentMethods) as Map<*, *>).values.sumOf { accounts -> (accounts as Map<*, *>).size }
        })
    }
}
