package com.brivivel.sydera.views.menu.submenu.faq

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.secureapi.FaqResponse
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqPresenter
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The FAQ screen's feed (faqfeed.json through the secure file service), by category. */
@RunWith(RobolectricTestRunner::class)
class FaqTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    private class View : FaqView {
        var faqs: FaqResponse? = null
        override fun showFaqs(faqResopnse: FaqResponse) { faqs = faqResopnse }
        override fun showProgress(enabled: Boolean) {}
        override fun setUpToolbar() {}
    }

    @Test
    fun faqScreenShowsTheFeedsCategoriesAndQuestions() {
        val view = View()
        val presenter = FaqPresenter(app)
        presenter.bindView(view, null)
        presenter.getFaqData()
        SignedIn.await { view.faqs != null }

        val category = view.faqs!!.faqResponseObj.single()
        assertEquals("Tickets", category.category)
        assertEquals("How do I activate a ticket?", category.faqs.single().title)
    }
}
