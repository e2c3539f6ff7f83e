package com.brivivel.sydera.views.buy.payment.changemethod

import androidx.test.core.app.ApplicationProvider
import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.base.SCActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Changing the payment method at checkout: the saved cards are listed and the one the rider picks is marked selected. */
@RunWith(RobolectricTestRunner::class)
class ChangePaymentMethodTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    private class View : ChangePaymentMethodView {
        val shown = mutableListOf<Pair<String, List<Any?>>>()
        override fun refreshView() {}
        override fun showCardList(data: List<PaymentMethodItem>?) { shown += "showCardList" to listOf(data) }
        override fun clearPaymentButtons() {}
        override fun hideLoading() {}
        override fun setupAddNewCardButton() {}
        override fun setupPayPalButton(paypal: PaymentMethodItem?) {}
        override fun setupGooglePayButton(googlePay: PaymentMethodItem?, method: List<PaymentMethods>) {}
        override fun showError(refundMessage: String?) { shown += "showError" to listOf(refundMessage) }
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    @Suppress("UNCHECKED_CAST")
    private fun cards(view: View) = SignedIn.awaitCall(view.shown, "showCardList")[0] as List<PaymentMethodItem>

    @Test
    fun savedCardsAreListedAndThePickedOneIsMarkedSelected() {
        val customer = app.secureUserInfoManager.customerUUID!!
        backend.paymentMethods.saveCard(customer, "4111111111111111", "1229", "Robin Rider")
        val mastercard = backend.paymentMethods.saveCard(customer, "5555555555554444", "0830", "Robin Rider")
        val fragment = ChangePaymentMethodFragment()
        app.createFragmentComponents(app.createActivityComponents(object : SCActivity() {}), fragment).inject(fragment)
        val view = View()
        fragment.presenter.attachView(view)
        val listed = cards(view)
        assertEquals(listOf("12/29", "08/30"), listed.map { it.secondaryText })

        fragment.presenter.selectPaymentMethod(listed.first { it.uuid == mastercard })
        assertEquals(listOf(mastercard), cards(view).filter { it.isSelected }.map { it.uuid })
    }
}
