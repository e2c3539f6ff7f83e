package com.brivivel.sydera.views.account

import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.brivivel.sydera.views.account.register.LoginRegisterActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A session the backend revoked, for a customer with no stored password (a social sign-in): the app logs out. */
@RunWith(RobolectricTestRunner::class)
class SessionScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend

    @Test
    fun aRevokedSessionThatCantSignInAgainEndsSignedOut() {
        SignedIn.online(OnScreen.app)
        val presenter = LoginPresenter(OnScreen.app)
        presenter.authenticationManager.socialLogin("firebase-token-sam", "Sam", "Social").blockingAwait()
        val tab = OnScreen.start()
        backend.state.revokeTokens(presenter.secureUserInfoManager.customerUUID)

        OnScreen.drawer(tab, R.id.settingsImage)
        OnScreen.follow(tab)
        OnScreen.await { !presenter.secureUserInfoManager.isLoggedIn }
        // The drawer shows the signed-out header, whose Login opens the login screen.
        OnScreen.drawer(tab, R.id.login_button)
        assertTrue(OnScreen.follow(tab) is LoginRegisterActivity)
    }
}
