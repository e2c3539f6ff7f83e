package com.brivivel.sydera.views.buy.payment.maincheckout

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.Baskets

/** Checkout shows the basket and the rider's saved card, and paying starts the payment with that card. */
@RunWith(RobolectricTestRunner::class)
class MainCheckoutTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun checkoutShowsTheBasketAndSavedCardAndPaysWithIt() {
        val card = backend.paymentMethods.saveCard(app.secureUserInfoManager.customerUUID!!, "4111111111111111", "1229", "Robin Rider")
        // the customer's basket holds an adult single and an adult day
        val basket = Baskets.Basket("b1", app.secureUserInfoManager.customerUUID).also { backend.baskets.baskets[it.uuid] = it }
        basket.items += Baskets.Item("i1", backend.retail.products.first { it.code == "WEST-AD-SGL" })
        basket.items += Baskets.Item("i2", backend.retail.products.first { it.code == "WEST-AD-DAY" })
        app.secureUserInfoManager.basketUuid = basket.uuid
        // the basket screen, open before checkout, has loaded it into the graph's basket cache
        SignedIn.refreshBasket(app)

        val shown = mutableListOf<Pair<String, List<Any?>>>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainCheckoutPresenter.MainCheckoutView::class.java)) { _, method, args ->
            synchronized(shown) { shown += method.name to (args?.toList() ?: emptyList()) }
            null
        } as MainCheckoutPresenter.MainCheckoutView
        val presenter = MainCheckoutPresenter(app)
        presenter.bindView(view, null)

        // the saved method is read once the basket has been shown
        val method = (SignedIn.awaitCall(shown, "showPaymentMethod")[0] as Optional<*>).value as PaymentMethodItem
        assertEquals(card, method.uuid)

        presenter.selectPaymentType(PaymentMethodItem.PaymentType.CARD)
        val payment = SignedIn.awaitCall(shown, "startTakePayment")
        assertEquals(PaymentMethod.BpsPaymentMethod.ExistingCard(card), payment[0])
        assertEquals("6.50", (payment[1] as Bundle).getString("discountedPrice"))
    }
}
