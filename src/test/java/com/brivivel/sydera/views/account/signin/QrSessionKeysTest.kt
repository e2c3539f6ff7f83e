package com.brivivel.sydera.views.account.signin

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn.await
import com.brivivel.sydera.views.account.signin.SignedIn.signIn
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Signing in fetches the keys this device signs its QR tickets with. */
@RunWith(RobolectricTestRunner::class)
class QrSessionKeysTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun signingInKeepsTheDevicesTwoKeysInForce() {
        val presenter = LoginPresenter(app)
        signIn(presenter)
        await { presenter.secureUserInfoManager.clientSessionKeys.isNotEmpty() }

        val customer = presenter.secureUserInfoManager.customerUUID!!
        val device = presenter.secureUserInfoManager.fingerprint
        val inForce = presenter.customerAccountManager.clientSessionKeys.toList()
        assertEquals(2, inForce.size)
        // each is the key the backend made for this customer's device on the day the key's version names
        inForce.forEach { assertEquals(backend.sessionKeys.keys[Triple(customer, device, LocalDate.ofEpochDay(it.version!!.toLong()))], it.key) }
    }
}
