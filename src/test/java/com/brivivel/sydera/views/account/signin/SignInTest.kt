package com.brivivel.sydera.views.account.signin

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/** Signing in with email and password through the login screen's presenter. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        // Android starts the manifest's FacebookInitProvider; its background fetches are kept off the network.
        FacebookSdk.setExecutor { }
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    private class View : LoginContract.LoginView {
        val states = ArrayList<LoginContract.LoginViewState>()
        override fun setUpToolbar() {}
        override fun setViewState(state: LoginContract.LoginViewState) { states.add(state) }
        override fun showErrorMessage(error: String) {}
        override fun setLoading(loading: Boolean) {}
        override fun setLoginBtnEnabled(btnEnabled: Boolean) {}
        override fun startSignIn(intent: Intent) {}
    }

    private fun signIn(presenter: LoginPresenter, password: String): View {
        val view = View()
        presenter.bindView(view, null)
        presenter.signInWithEmailAndPassword("rider@example.test", password, null)
        val end = System.currentTimeMillis() + 5000
        while (view.states.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return view
    }

    @Test
    fun signInWithRightPasswordSucceeds() {
        val presenter = LoginPresenter(app)
        assertEquals(listOf(LoginContract.LoginViewState.Success), signIn(presenter, "Rider-Pass-1").states)
        assertEquals("Robin", presenter.secureUserInfoManager.firstName)
    }

    @Test
    fun wrongPasswordIsRefusedAndShownAndLeavesTheUserSignedOut() {
        val presenter = LoginPresenter(app)
        assertEquals(listOf(LoginContract.LoginViewState.Error.InvalidCredentials), signIn(presenter, "wrong-pass").states)
        assertFalse(presenter.secureUserInfoManager.isLoggedIn)
    }
}
