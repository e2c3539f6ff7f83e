package com.brivivel.sydera.views.buy.takepayment

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.backend.BackendStandIn
import stubs.backend.Baskets

/** Paying for the basket with a saved card on the payment screen: 3-D Secure, then the payment's completion. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {

    private lateinit var backend: BackendStandIn
    private lateinit var card: String
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
        SignedIn.authenticate(app)
        card = backend.paymentMethods.saveCard(app.secureUserInfoManager.customerUUID!!, "4111111111111111", "1229", "Robin Rider")
        // the customer's basket holds an adult single, loaded by the basket screen into the graph's basket cache
        val basket = Baskets.Basket("b1", app.secureUserInfoManager.customerUUID).also { backend.baskets.baskets[it.uuid] = it }
        basket.items += Baskets.Item("i1", backend.retail.products.first { it.code == "WEST-AD-SGL" })
        app.secureUserInfoManager.basketUuid = basket.uuid
        SignedIn.refreshBasket(app)
    }

    @After
    fun tearDown() {
        Cardinal.passForTests = false
        backend.stop()
    }

    /** The payment screen as checkout starts it, run until it closes with its result. */
    private fun payWithSavedCard(): ShadowActivity {
        val intent = TakePaymentActivity.createIntent(app, PaymentMethod.BpsPaymentMethod.ExistingCard(card))
        val screen = Robolectric.buildActivity(TakePaymentActivity::class.java, intent).setup().get()
        SignedIn.await { screen.isFinishing }
        return shadowOf(screen)
    }

    @Test
    fun aSavedCardPaysOncePassedThrough3DSecureAndTheOrderHoldsTheBasketsTickets() {
        backend.acceptPayments = true
        Cardinal.passForTests = true
        val result = payWithSavedCard()
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("MR-B1", result.resultIntent.getStringExtra("orderNumberExtra"))
        assertEquals(listOf("WEST-AD-SGL"), backend.baskets.orders.values.single().items.map { it.product.code })
        assertEquals(null, backend.baskets.baskets["b1"])
    }

    @Test
    fun aCardDeclinedAfter3DSecureShowsTheFailureAndKeepsTheBasket() {
        Cardinal.passForTests = true
        val result = payWithSavedCard()
        assertEquals(20001, result.resultCode)
        assertEquals(200022, result.resultIntent.getIntExtra("errorExtra", -1))
        assertEquals(1, backend.baskets.baskets["b1"]!!.items.size)
        assertEquals(emptyList<Any>(), backend.baskets.orders.values.toList())
    }
}
