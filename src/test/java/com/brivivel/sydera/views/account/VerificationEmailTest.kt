package com.brivivel.sydera.views.account

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.base.SCActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Resending the verification email from the account screen's "email not verified" panel. */
@RunWith(RobolectricTestRunner::class)
class VerificationEmailTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
        SignedIn.signIn(LoginPresenter(app))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun anUnverifiedCustomerIsSentAVerificationEmailAndThePanelHides() {
        backend.state.accounts.values.single().verified = false
        // The account screen and the managers its fragment component gives it
        val screen = MyAccountFragment()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), screen).inject(screen)
        assertFalse(screen.customerAccountManager.customerDetails.customerDetails!!.emailVerified)

        assertTrue(screen.customerAccountManager.resendVerificationEmail())
        assertEquals(listOf("rider@example.test" to "verification"), backend.accounts.emails.map { it.to to it.kind })
        assertTrue(screen.secureUserInfoManager.isVerifyEmailToHide)
    }
}
