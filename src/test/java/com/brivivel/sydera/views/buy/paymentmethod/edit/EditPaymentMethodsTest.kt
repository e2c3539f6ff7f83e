package com.brivivel.sydera.views.buy.paymentmethod.edit

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The saved payment methods list and removing one; a method the vault no longer holds can't be removed. */
@RunWith(RobolectricTestRunner::class)
class EditPaymentMethodsTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()
    private val states = mutableListOf<EditPaymentMethodsContract.ViewState>()
    private val view = object : EditPaymentMethodsContract.View {
        override fun setViewState(viewState: EditPaymentMethodsContract.ViewState) { synchronized(states) { states.add(viewState) } }
        override fun refreshNextButton() {}
    }
    private val customer = "c0ffee00-0000-4000-8000-000000000001"

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    private inline fun <reified S : EditPaymentMethodsContract.ViewState> await(): S {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(states) { states.filterIsInstance<S>().lastOrNull()?.also { states.clear() } }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no ${S::class.simpleName}; states: $states")
    }

    @Test
    fun listsSavedCardsAndRemovesOne() {
        backend.paymentMethods.saveCard(customer, "4111111111111111", "1229", "Robin Rider")
        val presenter = EditPaymentMethodsPresenter(app).apply { attachView(view, null) }
        presenter.getPaymentOptions()
        val card = await<EditPaymentMethodsContract.ViewState.RefreshPaymentMethods>().paymentMethods.single()
        assertEquals(PaymentMethodItem.PaymentType.CARD, card.paymentType)
        assertEquals("12/29", card.secondaryText)
        assertTrue(card.primaryText.endsWith("1111"))

        presenter.deletePaymentMethod(card)
        await<EditPaymentMethodsContract.ViewState.Success>()
        presenter.getPaymentOptions()
        assertEquals(emptyList<PaymentMethodItem>(), await<EditPaymentMethodsContract.ViewState.RefreshPaymentMethods>().paymentMethods)

        // removed already: the vault refuses and the screen shows the error, then re-enables Add
        presenter.deletePaymentMethod(card)
        await<EditPaymentMethodsContract.ViewState.Error>()
    }
}
