/*
 * Checks that an account call made with an expired access token still succeeds after the token is
 * renewed. Before each test, start marks the device online and starts the backend, and stop shuts
 * the backend down afterwards. The test signs in, has the backend expire all access tokens, then
 * requires customerDetails to succeed with a different stored token.
 */
package com.brivivel.sydera.views.account.signin

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn.signIn
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The session a sign-in leaves: an expired access token is refreshed (signing in itself is on screen: LoginScreenTest). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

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
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        val presenter = LoginPresenter(app)
        signIn(presenter)
        val token = presenter.secureUserInfoManager.accessToken
        backend.state.expireAccessTokens()

        assertTrue(presenter.customerAccountManager.customerDetails.success())
        // A different stored token shows that a refresh replaced the expired one.
        assertNotEquals(token, presenter.secureUserInfoManager.accessToken)
    }
}
