package com.brivivel.sydera.views.buy.takepayment

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.Baskets

/** Paying for the basket at checkout: an accepted payment shows the order, a declined one the failure, leaving the basket as it was. */
@RunWith(RobolectricTestRunner::class)
class TakePaymentTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    private class View : TakePaymentContract.View {
        val states = ArrayList<TakePaymentContract.TakePaymentViewState>()
        override fun getPaymentClient(): Observable<TakePaymentContract.ViewEvent> = Observable.never()
        override fun setViewState(viewState: TakePaymentContract.TakePaymentViewState) { states += viewState }
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
        // the customer's basket holds an adult single, loaded by the basket screen into the graph's basket cache
        val basket = Baskets.Basket("b1", app.secureUserInfoManager.customerUUID).also { backend.baskets.baskets[it.uuid] = it }
        basket.items += Baskets.Item("i1", backend.retail.products.first { it.code == "WEST-AD-SGL" })
        app.secureUserInfoManager.basketUuid = basket.uuid
        SignedIn.refreshBasket(app)
    }

    @After
    fun tearDown() = backend.stop()

    /** The payment as the payment screen starts it, with the presenter the graph gives that screen. */
    private fun pay(): View {
        val screen = TakePaymentActivity()
        app.appComponents.inject(screen)
        val view = View()
        screen.presenter.startPayment(view, PaymentMethod.BpsPaymentMethod.ZeroCost.instance)
        SignedIn.await { view.states.any { it !is TakePaymentContract.TakePaymentViewState.Loading } }
        return view
    }

    @Test
    fun anAcceptedPaymentShowsTheOrder() {
        backend.acceptPayments = true
        val state = pay().states.single() as TakePaymentContract.TakePaymentViewState.Success
        assertEquals("MR-B1", state.orderNumber)
        assertEquals(null, backend.baskets.baskets["b1"])
    }

    @Test
    fun aDeclinedPaymentShowsTheFailureAndKeepsTheBasket() {
        assertEquals(listOf(TakePaymentContract.TakePaymentViewState.PaymentFailed(200022)), pay().states)
        assertEquals(1, backend.baskets.baskets["b1"]!!.items.size)
        assertEquals("b1", app.secureUserInfoManager.basketUuid)
    }
}
