package com.brivivel.sydera.views.menu.submenu.lostProperty

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.feedbackandlostproperties.LostPropertyQuery
import com.brivivel.sydera.model.loqate.LoqateRetrievedAddress
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.str

/** Reporting lost property from the lost-property screen's presenter. */
@RunWith(RobolectricTestRunner::class)
class LostPropertyTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
    }

    @After
    fun stop() = backend.stop()

    private class View : LostPropertyView {
        val shown = ArrayList<Any>()
        override fun showSuccess() { shown.add("sent") }
        override fun applyCode(lostPropertyCode: String) {}
        override fun showNoSettings() {}
        override fun setSubmitEnabled(enabled: Boolean) {}
        override fun showMessage(resId: Int) { shown.add(resId) }
        override fun setProgressVisible(show: Boolean) {}
        override fun setUpSelectedAddressDetails(retrievedAddress: LoqateRetrievedAddress) {}
        override fun hideProgress() {}
        override fun setUpToolbar() {}
    }

    @Test
    fun aLostPropertyReportIsSentAndConfirmed() {
        val view = View()
        val presenter = LostPropertyPresenter(app)
        presenter.bindView(view, null)
        presenter.sendLostProperty(LostPropertyQuery("WEST-LP", "Robin", "rider@example.test", "07700900123", null,
            "1 High Street", null, "West City", "WC1 1AA", "GB", "2026-12-13", "X5", "Umbrella", "Blue", null))
        SignedIn.await { view.shown.isNotEmpty() }

        assertEquals(listOf("sent"), view.shown)
        assertEquals("Umbrella", backend.forms.lostProperty.single()["WhatDidYouLose"].str)
    }
}
