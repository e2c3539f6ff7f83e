package com.brivivel.sydera.views.account.corporate

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.obj

/** Leaving the corporate scheme from the enrolment screen's presenter. */
@RunWith(RobolectricTestRunner::class)
class LeaveCorporateSchemeTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
        backend.state.accounts.values.single().corporate = obj("schemeId" to "ACME01", "companyName" to "Acme Transport Ltd")
        SignedIn.signIn(LoginPresenter(app))
    }

    @After
    fun stop() = backend.stop()

    private class View : CorporateEnrollmentView {
        val shown = ArrayList<String>()
        override fun setVerificationCodeFieldsEnabled(enabled: Boolean) {}
        override fun setSubmitVerificationCodeEnabled(enabled: Boolean) {}
        override fun showInvalidCodeError() {}
        override fun showVerificationSuccess(successMsg: String) {}
        override fun showSchemeIdSubmitError() {}
        override fun showCodeSubmitError() {}
        override fun showVerificationRequestError() {}
        override fun showVerificationCodeSent(firstMessage: String) {}
        override fun setVerificationCodeRequestEmailButtonEnabled(enabled: Boolean) {}
        override fun showErrorMessage(message: String) {}
        override fun showAttemptsExceeded() {}
        override fun showVerificationCodeExpired() {}
        override fun showSchemeIdInvalid() {}
        override fun showSchemeIdCannotJoin() {}
        override fun showCompanyName(companyName: String) { shown.add("company $companyName") }
        override fun showNotCorporate() { shown.add("not corporate") }
        override fun showResendCountdown() {}
        override fun showLeaveSuccess() { shown.add("left") }
        override fun showLeaveError() { shown.add("leave error") }
    }

    private fun open(): Pair<CorporateEnrollmentPresenter, View> {
        val view = View()
        val presenter = CorporateEnrollmentPresenter(app)
        presenter.bindView(view, null)
        SignedIn.await { view.shown.isNotEmpty() }
        return presenter to view
    }

    @Test
    fun aCorporateCustomerLeavesTheScheme() {
        val (presenter, view) = open()
        presenter.secureUserInfoManager.isCorporateEnabled = true
        presenter.leaveCorporateScheme()
        SignedIn.await { view.shown.size >= 2 }

        assertEquals(listOf("company Acme Transport Ltd", "left"), view.shown)
        assertNull(backend.state.accounts.values.single().corporate)
        assertFalse(presenter.secureUserInfoManager.isCorporateEnabled)
        assertEquals(listOf("not corporate"), open().second.shown)
    }
}
