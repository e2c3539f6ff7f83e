package com.brivivel.sydera.views.account.forgotpassword

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.forgotpassword.ForgotPasswordContract.ForgotPasswordViewState
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.base.SCActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Asking for a password-reset email from the forgot-password screen's presenter, signed out. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    private class View : ForgotPasswordContract.ForgotPasswordView {
        val events = PublishSubject.create<ForgotPasswordContract.ViewEvent>()
        val states = ArrayList<ForgotPasswordViewState>()
        override fun viewEvents(): Observable<ForgotPasswordContract.ViewEvent> = events
        override fun setViewState(viewState: ForgotPasswordViewState) { states.add(viewState) }
    }

    /** Asks for a reset of the given email; the states the screen is given after its initial one. */
    private fun resetPassword(email: String): List<ForgotPasswordViewState> {
        // The presenter the forgot-password screen is given by its fragment component
        val fragment = ForgotPasswordFragment()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), fragment).inject(fragment)
        val view = View()
        fragment.presenter.attachView(view)
        view.events.onNext(ForgotPasswordContract.ViewEvent.ResetPassword(email))
        SignedIn.await { view.states.size > 1 }
        return view.states.drop(1)
    }

    @Test
    fun aResetEmailIsSentToTheAccountsAddress() {
        assertEquals(listOf(ForgotPasswordViewState.Success), resetPassword("Rider@Example.test"))
        assertEquals(listOf("rider@example.test" to "passwordReset"), backend.accounts.emails.map { it.to to it.kind })
    }

    @Test
    fun anUnknownEmailGetsTheNoAccountErrorAndNoEmail() {
        val error = resetPassword("nobody@example.test").single() as ForgotPasswordViewState.Error
        assertEquals("CAB41", error.errorInfo?.id)
        assertEquals(0, backend.accounts.emails.size)
    }
}
