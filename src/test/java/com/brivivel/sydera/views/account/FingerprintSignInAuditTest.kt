package com.brivivel.sydera.views.account

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.BiometricPromptManager
import com.brivivel.sydera.views.account.signin.SignedIn
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.str

/** Turning on fingerprint sign-in (the account screen's switch) reports the set-up to the backend's audit events. */
@RunWith(RobolectricTestRunner::class)
class FingerprintSignInAuditTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The provider field is read by reflection to reach the manager the graph hands out; if the
     * component has no field of this name, getDeclaredField throws NoSuchFieldException.
     */
    @Test
    fun turningOnFingerprintSignInSendsItsSetUpEvent() {
        // the manager the graph gives the account screen, as its switch calls it
        val field = app.appComponents.javaClass.getDeclaredField("providesBiometricPromptManagerProvider").apply { isAccessible = true }
        ((field.get(app.appComponents) as Provider<*>).get() as BiometricPromptManager).setBiometricPromptEnabled(true)

        // single() fails when there is no audit event or more than one, so sign-in itself must
        // send none.
        val event = backend.auditEvents.received.single()
        assertEquals("mobileDeviceAuthenticationSetupEvent", event.kind)
        assertEquals(app.secureUserInfoManager.customerUUID, event.data["customerUuid"].str)
        assertEquals("FINGERPRINT", event.data["authenticationMethod"].str)
    }
}
