/*
 * Drives the login screen opened from the drawer's Login, checking the app's stored session and
 * the backend's records. Before each test, start opens the drawer from a fresh TabActivity and
 * keeps the login activity it started, so every test begins there. Facebook and Google sign-ins
 * finish by handing the login activity, through Robolectric's receiveResult, the result the
 * provider's activity would give, so no browser or provider app runs. signedIn builds a new
 * LoginPresenter on each read and reports its logged-in flag.
 */
package com.brivivel.sydera.views.account.signin

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordEmailSentFragment
import com.brivivel.sydera.views.home.TabActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment as FacebookLogin

/** The drawer's Login: signing in (with a password, Facebook or Google), registering a new email, a forgotten password. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    private lateinit var tab: TabActivity
    private lateinit var login: FragmentActivity

    @Before
    fun start() {
        tab = OnScreen.start()
        OnScreen.drawer(tab, R.id.login_button)
        // Cast to FragmentActivity so the fragment checks in shows() can read its fragment
        // manager.
        login = OnScreen.follow(tab) as FragmentActivity
    }

    private fun text(id: Int): String = OnScreen.app.getString(id)
    private fun type(id: Int, value: String) = OnScreen.view<EditText>(id).setText(value)
    private fun tap(id: Int) {
        OnScreen.await { OnScreen.find { it.id == id }.isNotEmpty() }
        OnScreen.find { it.id == id }.last().tap()
    }
    /**
     * A new LoginPresenter is created on each read rather than reusing one.
     */
    private val signedIn get() = LoginPresenter(OnScreen.app).secureUserInfoManager.isLoggedIn

    @Test
    fun theLoginScreenOpensWithNeitherErrorShowing() {
        OnScreen.view<View>(R.id.registerButton)
        assertTrue(OnScreen.find { it.id == R.id.lockAccountError || it.id == R.id.loginError }.isEmpty())
    }

    @Test
    fun logInChecksTheEmailRefusesAWrongPasswordThenSignsIn() {
        // An email of spaces only, with a valid password, must get the email validation error.
        type(R.id.email_input, "  ")
        type(R.id.passwordInput, "Rider-Pass-1")
        tap(R.id.registerButton)
        OnScreen.awaitText(text(R.string.yourEmailVaidationErrorMessage))

        type(R.id.email_input, "rider@example.test")
        type(R.id.passwordInput, "Wrong-Pass-9")
        tap(R.id.registerButton)
        // A wrong password shows the loginError view and leaves the device signed out.
        OnScreen.view<View>(R.id.loginError)
        assertTrue(!signedIn)

        // the account keeps a starred stop, which signing in brings to the device
        val stop = """{"busStop":{"Geocode":{"Latitude":"51.5","Longitude":"-0.1"},"Name":"High Street","StopLabel":"HS1"}}"""
        // The favourite is added between the failed and the successful attempt; favouriteData
        // holds the stop's JSON as a string inside the object.
        backend.state.accountByEmail("rider@example.test")!!.favourites.add(JsonObject(mapOf("favouriteUuid" to JsonPrimitive("fav-1"),
            "favouriteTag" to JsonPrimitive("stops"), "favouriteData" to JsonPrimitive(stop), "sendAlerts" to JsonPrimitive(false))))
        type(R.id.passwordInput, "Rider-Pass-1")
        tap(R.id.registerButton)
        OnScreen.awaitText(text(R.string.success_login))
        assertTrue(signedIn)
        // Signing in must copy the stop labelled HS1 into the device's favourites.
        OnScreen.await { LoginPresenter(OnScreen.app).favouritesManager.favouriteStops.any { it.busStop.stopLabel == "HS1" } }
        // and the device's two QR signing keys, each the one the backend made for this customer's device on its day
        val session = LoginPresenter(OnScreen.app)
        OnScreen.await { session.secureUserInfoManager.clientSessionKeys.isNotEmpty() }
        val keys = session.customerAccountManager.clientSessionKeys.toList()
        assertEquals(2, keys.size)
        // Each key's version is read as an epoch day, and the key must match the backend's key for
        // that customer, that device fingerprint and that day.
        keys.forEach { assertEquals(backend.sessionKeys.keys[Triple(session.secureUserInfoManager.customerUUID, session.secureUserInfoManager.fingerprint, LocalDate.ofEpochDay(it.version!!.toLong()))], it.key) }
    }

    @Test
    fun registeringANewEmailCreatesTheAccountAndSignsIn() {
        tap(R.id.continue_button)
        type(R.id.nameInput, "Nova")
        type(R.id.confirmPasswordInput, "Newrider")
        type(R.id.emailInput, "nova@example.test")
        // Values go into the ids the layout uses; the password checked below is what is typed into
        // addressView.
        type(R.id.addressView, "Nova-Pass-1")
        tap(R.id.submit_button)
        // btnConfirm answers the confirmation shown after submit, and only then does the register
        // message come.
        tap(R.id.btnConfirm)
        OnScreen.awaitText(text(R.string.success_register))
        assertEquals("Nova-Pass-1", backend.state.accountByEmail("nova@example.test")?.password)
        assertTrue(signedIn)
    }

    @Test
    fun aNewRiderWhoReadsTheTermsBeforeRegisteringIsRegistered() {
        tap(R.id.continue_button)
        type(R.id.nameInput, "Nova")
        type(R.id.confirmPasswordInput, "Newrider")
        type(R.id.emailInput, "nova@example.test")
        type(R.id.addressView, "Nova-Pass-1")
        // the terms open on a page of their own, which the rider leaves with back
        OnScreen.clickLink(OnScreen.view<TextView>(R.id.termsText2))
        // The block runs on the terms screen opened over login; the back key closes it so the
        // registration form takes the next taps.
        OnScreen.over(login) { terms ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { terms.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        }
        tap(R.id.submit_button)
        tap(R.id.btnConfirm)
        OnScreen.awaitText(text(R.string.success_register))
        assertEquals("Nova-Pass-1", backend.state.accountByEmail("nova@example.test")?.password)
    }

    @Test
    fun forgottenPasswordSendsAResetEmail() {
        tap(R.id.actionButton8)
        type(R.id.inputEmail, "rider@example.test")
        tap(R.id.resetButton)
        // After the reset request, the login activity must show the email-sent fragment.
        OnScreen.shows(login, ForgotPasswordEmailSentFragment::class.java)
        // Exactly one email is sent: to the rider, of the password-reset kind.
        assertEquals(listOf("rider@example.test" to "passwordReset"), backend.accounts.emails.map { it.to to it.kind })
    }

    @Test
    fun theForgottenPasswordsEmailFieldTakesAFingersTap() {
        tap(R.id.actionButton8)
        val email = OnScreen.view<EditText>(R.id.inputEmail)
        // a finger on the field: in touch mode it takes the focus (and the keyboard) only if it can in touch mode
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down then up at the field's centre, both at time zero with no meta state, as a
            // single finger tap.
            email.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, email.width / 2f, email.height / 2f, 0))
        }
        OnScreen.idle()
        assertTrue(email.isFocused)
    }

    @Test
    fun facebooksContinueOpensFacebooksSignInPage() {
        // nothing loads before the rider asks for anything
        assertTrue(OnScreen.find { it.id == R.id.loadingProgress }.isEmpty())
        tap(R.id.primaryButton2)
        OnScreen.click(text(R.string.continueAction))
        // The login activity starts one activity, and that one starts the custom tab, so follow is
        // applied twice.
        val customTab = OnScreen.follow(OnScreen.follow(login))
        // Facebook's sign-in page in the browser's custom tab, where the sign-in stops: this host has no browser nor Facebook
        OnScreen.await { shadowOf(customTab).peekNextStartedActivity() != null }
        // The custom tab must start a page on Facebook's mobile host.
        assertEquals("m.facebook.com", shadowOf(customTab).nextStartedActivity.data?.host)
    }

    @Test
    fun aFacebookSignInOfAKnownSocialRiderSignsIn() {
        facebookAnswers("facebook-token-sol")
        drawerShowsTheRider()
    }

    @Test
    fun aFacebookSignInWhoseEmailHasAPasswordAccountGetsTheExistingAccountError() {
        facebookAnswers("facebook-token-robin")
        // A Facebook email that already has a password account gets the signup-data-unavailable
        // title and no session.
        OnScreen.awaitText(text(R.string.signup_data_unavailable_title))
        assertTrue(!signedIn)
    }

    @Test
    fun aFacebookSignInOfANewSocialRiderCreatesTheAccountAndSignsIn() {
        facebookAnswers("facebook-token-nova")
        // A new social rider must confirm on continueButton before the account is created.
        tap(R.id.continueButton)
        OnScreen.awaitText(text(R.string.success_register))
        OnScreen.close(login)
        val account = backend.state.accountByEmail("nova.social@example.test")!!
        // The device's customer must be the one the backend created for the Facebook account's
        // email.
        assertEquals(account.customerUuid, LoginPresenter(OnScreen.app).secureUserInfoManager.customerUUID)
        assertTrue(signedIn)
    }

    @Test
    fun aGoogleSignInOfAKnownSocialRiderSignsIn() {
        tap(R.id.firstField)
        OnScreen.click(text(R.string.continueAction))
        // Google's sign-in screen answers with the rider's Google account (its stored JSON form, with an id token)
        val account = GoogleSignInAccount.zaa("""{"id":"g-1","tokenId":"google-id-token-sol","email":"sol@example.test","expirationTime":4102444800,"obfuscatedIdentifier":"g-1","grantedScopes":[]}""")
        // The account is passed under the googleSignInAccount extra as the result of the request
        // the login activity started.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        drawerShowsTheRider()
    }

    /** Facebook's Continue; Facebook's login activity answers the login screen as the SDK does: its result with an access token. */
    private fun facebookAnswers(token: String) {
        tap(R.id.primaryButton2)
        OnScreen.click(text(R.string.continueAction))
        // Waits until the login activity has started Facebook's activity for a result.
        OnScreen.await { shadowOf(login).peekNextStartedActivityForResult() != null }
        val started = shadowOf(login).nextStartedActivityForResult.intent
        // The request is read back from the started intent, so the answer carries the same
        // application id and permissions the SDK asked for.
        val request = started.getBundleExtra(FacebookLogin.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(FacebookLogin.EXTRA_REQUEST)!!
        val access = AccessToken(token, request.applicationId, "facebook-user", request.permissions, null, null, AccessTokenSource.CHROME_CUSTOM_TAB, null, null, null)
        // The token result is delivered as that started intent's RESULT_OK answer.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, Intent().putExtra(FacebookLogin.RESULT_KEY, LoginClient.Result.createTokenResult(request, access)))
    }

    /** The login screen closes with the stand-in's social rider signed in, and the drawer's header shows the rider's profile instead of Login. */
    private fun drawerShowsTheRider() {
        OnScreen.close(login)
        assertEquals(backend.state.accountByEmail("sol@example.test")!!.customerUuid, LoginPresenter(OnScreen.app).secureUserInfoManager.customerUUID)
        OnScreen.openDrawer(tab)
        // The header counts as shown once the profile layout is present and the login button is
        // gone.
        OnScreen.await { OnScreen.find { it.id == R.id.profileLayout }.isNotEmpty() && OnScreen.find { it.id == R.id.login_button }.isEmpty() }
    }
}
