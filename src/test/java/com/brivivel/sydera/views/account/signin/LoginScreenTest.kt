package com.brivivel.sydera.views.account.signin

import android.view.View
import android.widget.EditText
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.views.home.TabActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The drawer's Login: signing in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    private lateinit var backend: BackendStandIn
    private lateinit var tab: TabActivity

    @Before
    fun start() {
        backend = BackendStandIn.start()
        tab = OnScreen.start()
        OnScreen.drawer(tab, R.id.login_button)
        OnScreen.follow(tab)
    }

    @After
    fun stop() = backend.stop()

    private fun text(id: Int): String = OnScreen.app.getString(id)
    private fun type(id: Int, value: String) = OnScreen.view<EditText>(id).setText(value)
    private fun tap(id: Int) {
        OnScreen.await { OnScreen.find { it.id == id }.isNotEmpty() }
        OnScreen.find { it.id == id }.last().performClick()
        OnScreen.idle()
    }
    private val signedIn get() = LoginPresenter(OnScreen.app).secureUserInfoManager.isLoggedIn

    @Test
    fun logInChecksTheEmailRefusesAWrongPasswordThenSignsIn() {
        type(R.id.email_input, "  ")
        type(R.id.passwordInput, "Rider-Pass-1")
        tap(R.id.registerButton)
        OnScreen.awaitText(text(R.string.yourEmailVaidationErrorMessage))

        type(R.id.email_input, "rider@example.test")
        type(R.id.passwordInput, "Wrong-Pass-9")
        tap(R.id.registerButton)
        OnScreen.view<View>(R.id.loginError)
        assertTrue(!signedIn)

        type(R.id.passwordInput, "Rider-Pass-1")
        tap(R.id.registerButton)
        OnScreen.awaitText(text(R.string.success_login))
        assertTrue(signedIn)
    }
}
