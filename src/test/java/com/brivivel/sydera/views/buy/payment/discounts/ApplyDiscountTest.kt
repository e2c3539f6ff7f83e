package com.brivivel.sydera.views.buy.payment.discounts

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.brivivel.sydera.views.account.signin.SignedIn
import stubs.backend.BackendStandIn
import stubs.backend.Baskets

/** A discount code entered on the apply-discount screen is applied to the basket, or refused with an error. */
@RunWith(RobolectricTestRunner::class)
class ApplyDiscountTest {

    private lateinit var backend: BackendStandIn
    private lateinit var basket: Baskets.Basket
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    private class View : ApplyDiscountPresenter.ApplyDiscountView {
        var closed = false
        var error: String? = null
        override fun setClearButtonVisible(visible: Boolean) {}
        override fun closeScreen() { closed = true }
        override fun showErrorText(text: String) { if (text.isNotEmpty()) error = text }
        override fun showErrorTextRes(res: Int) { error = app().getString(res) }
        override fun setLoading(loading: Boolean) {}
        override fun setApplyEnabled(enabled: Boolean) {}
        override fun showErrorAlertRes(respId: Int) { error = app().getString(respId) }
        override fun showErrorAlert(message: String) { error = message }
        override fun showWebErrorAlert(errorMessage: String, discountCode: String) { error = errorMessage }
        private fun app() = ApplicationProvider.getApplicationContext<SCApplication>()
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
        // the customer's basket holds an adult single
        basket = Baskets.Basket("b1", app.secureUserInfoManager.customerUUID).also { backend.baskets.baskets[it.uuid] = it }
        basket.items += Baskets.Item("i1", backend.retail.products.first { it.code == "WEST-AD-SGL" })
        app.secureUserInfoManager.basketUuid = basket.uuid
        // the basket screen, open before this one, has loaded it into the graph's basket cache
        SignedIn.refreshBasket(app)
    }

    @After
    fun tearDown() = backend.stop()

    private fun apply(code: String): View {
        val view = View()
        val presenter = ApplyDiscountPresenter(app)
        presenter.bindView(view, null)
        presenter.applyCode(code)
        SignedIn.await { view.closed || view.error != null }
        return view
    }

    @Test
    fun aValidCodeIsAppliedAndClosesTheScreen() {
        assertEquals(true, apply(" welcome10 ").closed)
        assertEquals("WELCOME10", backend.baskets.baskets["b1"]!!.discount!!["code"].toString().trim('"'))
    }

    @Test
    fun unknownAndInapplicableCodesAreRefused() {
        for (code in listOf("NOSUCHCODE", "HALFDAY")) {
            val view = apply(code)
            assertFalse(code, view.closed)
            assertFalse(code, view.error.isNullOrEmpty())
        }
        assertNull(basket.discount)
    }
}
