package com.brivivel.sydera.views.account.closure

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Closing the account from the close-account screen's presenter. */
@RunWith(RobolectricTestRunner::class)
class CloseAccountTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    private class View : CloseAccountView {
        val shown = ArrayList<String>()
        override fun setClosureReason(closureReason: String) {}
        override fun setAdditionalInfoGroupEnabled(enabled: Boolean) {}
        override fun showLoading(shouldShowLoading: Boolean) {}
        override fun showClosureReasonOptions(closureReasons: List<String>) {}
        override fun setAdditionalInfoLengthError(visible: Boolean) { if (visible) shown.add("length error") }
        override fun setCloseAccountBtnEnabled(enabled: Boolean) {}
        override fun setAdditionalInfoTextLength(length: Int) {}
        override fun showGenericError() { shown.add("error") }
        override fun onAccountClosed() { shown.add("closed") }
    }

    private fun close(): View {
        val view = View()
        val presenter = CloseAccountPresenter(app)
        presenter.bindView(view, null)
        presenter.closeAccount("I no longer travel by bus", "")
        SignedIn.await { view.shown.isNotEmpty() }
        return view
    }

    @Test
    fun closingTheAccountClosesItOnTheBackendAndSignsOut() {
        val login = LoginPresenter(app)
        SignedIn.signIn(login)

        assertEquals(listOf("closed"), close().shown)
        assertTrue(backend.state.accounts.values.single().closed)
        assertFalse(login.secureUserInfoManager.isLoggedIn)
    }

    @Test
    fun signedOutTheScreenShowsAnErrorAndClosesNothing() {
        assertEquals(listOf("error"), close().shown)
        assertFalse(backend.state.accounts.values.single().closed)
    }
}
