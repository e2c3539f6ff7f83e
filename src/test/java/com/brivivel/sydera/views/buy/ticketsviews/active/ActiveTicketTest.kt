package com.brivivel.sydera.views.buy.ticketsviews.active

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity
import com.brivivel.sydera.views.buy.takepayment.TakePaymentContract
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.Baskets

/** Activating a paid ticket on the active-ticket screen shows it active, with its activation and expiry times. */
@RunWith(RobolectricTestRunner::class)
class ActiveTicketTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
        // an adult day ticket bought and paid through the payment screen's presenter
        val basket = Baskets.Basket("b1", app.secureUserInfoManager.customerUUID).also { backend.baskets.baskets[it.uuid] = it }
        basket.items += Baskets.Item("i1", backend.retail.products.first { it.code == "WEST-AD-DAY" })
        app.secureUserInfoManager.basketUuid = basket.uuid
        SignedIn.refreshBasket(app)
        backend.acceptPayments = true
        val paid = ArrayList<TakePaymentContract.TakePaymentViewState>()
        TakePaymentActivity().also { app.appComponents.inject(it) }.presenter.startPayment(object : TakePaymentContract.View {
            override fun getPaymentClient(): Observable<TakePaymentContract.ViewEvent> = Observable.never()
            override fun setViewState(viewState: TakePaymentContract.TakePaymentViewState) { paid += viewState }
        }, PaymentMethod.BpsPaymentMethod.ZeroCost.instance)
        SignedIn.await { paid.isNotEmpty() }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anActivatedTicketShowsActive() {
        var active: List<PurchasedTicketStamp> = emptyList()
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActiveTicketPresenter.ActiveTicketView::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "displayActiveTickets") active = args[0] as List<PurchasedTicketStamp>
            if (method.name == "getActivity2") activity else null
        } as ActiveTicketPresenter.ActiveTicketView
        val presenter = ActiveTicketPresenter(app)
        presenter.initialParams = "i1"
        presenter.bindView(view, null)
        SignedIn.await { active.any { it.activationTime != null } }
        assertEquals(listOf("i1"), active.map { it.orderItemUuid })
        assertNotNull(active.single().activationTime)
        assertNotNull(active.single().expirationTime)
    }
}
