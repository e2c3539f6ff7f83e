package com.brivivel.sydera.views.account.signin

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn.await
import com.brivivel.sydera.views.account.signin.SignedIn.signIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Signing in with email and password through the login screen's presenter, and the session it leaves. */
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
    fun signInWithRightPasswordSucceedsAndBringsTheAccountsFavourites() {
        val stop = """{"busStop":{"Geocode":{"Latitude":"51.5","Longitude":"-0.1"},"Name":"High Street","StopLabel":"HS1"}}"""
        backend.state.accounts.values.first().favourites.add(JsonObject(mapOf(
            "favouriteUuid" to JsonPrimitive("fav-1"), "favouriteTag" to JsonPrimitive("stops"),
            "favouriteData" to JsonPrimitive(stop), "sendAlerts" to JsonPrimitive(false))))
        val presenter = LoginPresenter(app)

        assertEquals(listOf(LoginContract.LoginViewState.Success), signIn(presenter).states)
        assertEquals("Robin", presenter.secureUserInfoManager.firstName)
        await { presenter.favouritesManager.favouriteStops.isNotEmpty() }
        assertEquals("HS1", presenter.favouritesManager.favouriteStops.single().busStop.stopLabel)
    }

    @Test
    fun wrongPasswordIsRefusedAndShownAndLeavesTheUserSignedOut() {
        val presenter = LoginPresenter(app)
        assertEquals(listOf(LoginContract.LoginViewState.Error.InvalidCredentials), signIn(presenter, "wrong-pass").states)
        assertFalse(presenter.secureUserInfoManager.isLoggedIn)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        val presenter = LoginPresenter(app)
        signIn(presenter)
        val token = presenter.secureUserInfoManager.accessToken
        backend.state.expireAccessTokens()

        assertTrue(presenter.customerAccountManager.customerDetails.success())
        assertNotEquals(token, presenter.secureUserInfoManager.accessToken)
    }
}
