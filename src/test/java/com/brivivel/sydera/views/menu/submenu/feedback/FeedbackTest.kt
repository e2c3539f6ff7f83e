package com.brivivel.sydera.views.menu.submenu.feedback

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.feedbackandlostproperties.FeedbackQuery
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.str

/** Sending the feedback form from the feedback screen's presenter. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    private class View : FeedbackView {
        val shown = ArrayList<Any>()
        override fun setUpToolbar() {}
        override fun showMessage(resId: Int) { shown.add(resId) }
        override fun applyCode(feedbackCode: String) {}
        override fun showNoSettings() {}
        override fun hideProgress() {}
        override fun showSuccess() { shown.add("sent") }
    }

    private fun send(email: String): List<Any> {
        val view = View()
        val presenter = FeedbackPresenter(app)
        presenter.bindView(view, null)
        presenter.sendFeedback(FeedbackQuery("WEST-FB", "Robin", email, "Friendly driver", null, null, null, null, null, null))
        SignedIn.await { view.shown.isNotEmpty() }
        return view.shown
    }

    @Test
    fun feedbackIsSentAndConfirmed() {
        assertEquals(listOf("sent"), send("rider@example.test"))
        assertEquals("Friendly driver", backend.forms.feedback.single()["Quickcomment"].str)
    }

    @Test
    fun aFormTheBackendRefusesShowsTheFailureMessage() {
        assertEquals(listOf<Any>(R.string.message_delays_error), send("not-an-email"))
        assertEquals(0, backend.forms.feedback.size)
    }
}
