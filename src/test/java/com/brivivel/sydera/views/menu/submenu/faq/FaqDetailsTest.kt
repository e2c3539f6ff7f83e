package com.brivivel.sydera.views.menu.submenu.faq

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.secureapi.FaqResponse
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.menu.submenu.faq.details.FaqDetailsPresenter
import com.brivivel.sydera.views.menu.submenu.faq.details.FaqDetailsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** An FAQ opened by its place in the feed (a deep link): the details screen fetches the feed and shows it. */
@RunWith(RobolectricTestRunner::class)
class FaqDetailsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    private class View : FaqDetailsView {
        val shown = ArrayList<String>()
        var faqs: FaqResponse? = null
        override fun showProgress(show: Boolean) { shown.add("progress $show") }
        override fun setFaqResponse(faqResponse: FaqResponse) { faqs = faqResponse; shown.add("faqs") }
        override fun showFaqList() { shown.add("list") }
        override fun setUpToolbar() {}
    }

    @Test
    fun detailsScreenFetchesTheFeedAndShowsIt() {
        val view = View()
        val presenter = FaqDetailsPresenter(app)
        presenter.bindView(view, null)
        presenter.fetchFaq()
        SignedIn.await { "progress false" in view.shown }

        assertEquals(listOf("progress true", "faqs", "list", "progress false"), view.shown)
        assertEquals("How do I activate a ticket?", view.faqs!!.faqResponseObj[0].faqs[0].title)
    }
}
