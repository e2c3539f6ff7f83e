package com.brivivel.sydera.views.home.mytickets

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity
import com.brivivel.sydera.views.buy.takepayment.TakePaymentContract
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.Baskets

/** A ticket the customer has just paid for is listed on the my-tickets screen. */
@RunWith(RobolectricTestRunner::class)
class MyTicketsTest {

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
    fun aPaidTicketIsListed() {
        // an adult day ticket bought and paid through the payment screen's presenter
        val basket = Baskets.Basket("b1", app.secureUserInfoManager.customerUUID).also { backend.baskets.baskets[it.uuid] = it }
        basket.items += Baskets.Item("i1", backend.retail.products.first { it.code == "WEST-AD-DAY" })
        app.secureUserInfoManager.basketUuid = basket.uuid
        SignedIn.refreshBasket(app)
        backend.acceptPayments = true
        val payment = TakePaymentActivity().also { app.appComponents.inject(it) }.presenter
        val paid = ArrayList<TakePaymentContract.TakePaymentViewState>()
        payment.startPayment(object : TakePaymentContract.View {
            override fun getPaymentClient(): Observable<TakePaymentContract.ViewEvent> = Observable.never()
            override fun setViewState(viewState: TakePaymentContract.TakePaymentViewState) { paid += viewState }
        }, PaymentMethod.BpsPaymentMethod.ZeroCost.instance)
        SignedIn.await { paid.isNotEmpty() }

        // what the screen is shown, call by call
        val shown = ArrayList<Pair<String, List<Any?>>>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyTicketsPresenter.MyTicketsView::class.java)) { _, method, args ->
            synchronized(shown) { shown += method.name to (args?.toList() ?: emptyList()) }
            null
        } as MyTicketsPresenter.MyTicketsView
        val presenter = MyTicketsPresenter()
        presenter.bindView(view, null)
        presenter.refreshPurchasedTickets()
        val latest = { name: String -> synchronized(shown) { shown.lastOrNull { it.first == name }?.second?.get(0) as List<*>? ?: emptyList<Any>() } }
        val listed = { latest("showCurrentTickets") + latest("showUpcomingTickets") }
        SignedIn.await { listed().isNotEmpty() }
        assertEquals(1, listed().size)
    }
}
