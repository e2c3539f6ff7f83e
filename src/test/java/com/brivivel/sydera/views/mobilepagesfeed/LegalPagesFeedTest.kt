package com.brivivel.sydera.views.mobilepagesfeed

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.closure.CloseAccountPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The legal pages feed (mobilepagesfeed.json) the terms screens show their page from. */
@RunWith(RobolectricTestRunner::class)
class LegalPagesFeedTest {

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
    fun theTermsPageIsFoundInTheFeed() {
        val repository = CloseAccountPresenter(app).secureApiServiceRepository
        val feed = repository.getMobilePagesFeedURL().blockingFirst()
        assertEquals("Terms and conditions", feed.getObjectWithId("2")?.pageTitle)
    }
}
