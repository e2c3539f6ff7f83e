package com.brivivel.sydera.views.account.corporate

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.get
import stubs.backend.str

/** Corporate scheme status and enrolment (scheme id, then the emailed code) from the enrolment screen's presenter. */
@RunWith(RobolectricTestRunner::class)
class CorporateEnrollmentTest {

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

    private class View : CorporateEnrollmentView {
        val shown = ArrayList<String>()
        override fun setVerificationCodeFieldsEnabled(enabled: Boolean) {}
        override fun setSubmitVerificationCodeEnabled(enabled: Boolean) {}
        override fun showInvalidCodeError() { shown.add("invalid code") }
        override fun showVerificationSuccess(successMsg: String) { shown.add("joined") }
        override fun showSchemeIdSubmitError() { shown.add("scheme id error") }
        override fun showCodeSubmitError() { shown.add("code error") }
        override fun showVerificationRequestError() {}
        override fun showVerificationCodeSent(firstMessage: String) { shown.add("code sent") }
        override fun setVerificationCodeRequestEmailButtonEnabled(enabled: Boolean) {}
        override fun showErrorMessage(message: String) { shown.add(message) }
        override fun showAttemptsExceeded() {}
        override fun showVerificationCodeExpired() {}
        override fun showSchemeIdInvalid() { shown.add("invalid scheme") }
        override fun showSchemeIdCannotJoin() {}
        override fun showCompanyName(companyName: String) { shown.add("company $companyName") }
        override fun showNotCorporate() { shown.add("not corporate") }
        override fun showResendCountdown() {}
        override fun showLeaveSuccess() {}
        override fun showLeaveError() {}
    }

    private fun View.awaitShown(count: Int) = SignedIn.await { shown.size >= count }

    private fun open(): Pair<CorporateEnrollmentPresenter, View> {
        val view = View()
        val presenter = CorporateEnrollmentPresenter(app)
        presenter.bindView(view, null)
        view.awaitShown(1)
        return presenter to view
    }

    @Test
    fun joiningWithSchemeIdAndEmailedCodeMakesTheCustomerCorporate() {
        val (presenter, view) = open()
        presenter.submitSchemeId("ACME01")
        view.awaitShown(2)
        val code = backend.state.accounts.values.single().details["corporatePending"]["code"].str!!
        presenter.submitVerificationCode("ACME01", code)
        view.awaitShown(3)
        assertEquals(listOf("not corporate", "code sent", "joined"), view.shown)

        assertEquals(listOf("company Acme Transport Ltd"), open().second.shown)
    }

    @Test
    fun anUnknownSchemeAndAWrongCodeAreRefusedAndShown() {
        val (presenter, view) = open()
        presenter.submitSchemeId("NOSUCH")
        view.awaitShown(2)
        presenter.submitSchemeId("ACME01")
        view.awaitShown(3)
        presenter.submitVerificationCode("ACME01", "000000")
        view.awaitShown(4)
        assertEquals(listOf("not corporate", "invalid scheme", "code sent", "invalid code"), view.shown)
        assertTrue(backend.state.accounts.values.single().corporate == null)
    }
}
