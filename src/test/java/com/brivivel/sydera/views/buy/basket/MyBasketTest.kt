package com.brivivel.sydera.views.buy.basket

import androidx.test.core.app.ApplicationProvider
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.BasketErrorCode
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.BasketUI
import com.brivivel.sydera.views.account.signin.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The basket screen shows the tickets the customer put in the basket, with their total. */
@RunWith(RobolectricTestRunner::class)
class MyBasketTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    private class View : MyBasketPresenter.MyBasketView {
        var basket: BasketUI? = null
        val messages = ArrayList<Int>()
        override fun setProgressVisible(value: Boolean) {}
        override fun showErrorResource(resource: Int) { messages += resource }
        override fun showBasket(basket: BasketUI) { this.basket = basket }
        override fun showErrorMessage(message: String) {}
        override fun showQuantityMessage(message: String) {}
        override fun setRefreshing(value: Boolean) {}
        override fun showLoginPrompt() {}
        override fun showCheckoutBasket(basket: BasketUI) {}
        override fun showMessageResource(resource: Int) { messages += resource }
        override fun showBasketLimitError() {}
        override fun showBasketElements(elements: List<*>) {}
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        SignedIn.online(app)
        SignedIn.authenticate(app)
    }

    @After
    fun tearDown() = backend.stop()

    private fun ticket(code: String) = Ticket().apply {
        ticketUuid = backend.retail.products.first { it.code == code }.uuid
        ticketCode = code
    }

    @Test
    fun basketShowsTheAddedTickets() {
        val presenter = MyBasketPresenter(app)
        assertEquals(BasketErrorCode.OK, presenter.cacheTicketManager.addTickets(listOf(ticket("WEST-AD-DAY"), ticket("WEST-AD-SGL"))))
        val view = View()
        presenter.bindView(view, null)
        SignedIn.await { (view.basket?.getTicketsCount() ?: 0) > 0 }
        assertEquals(2, view.basket!!.getTicketsCount())
        assertEquals(6.5f, view.basket!!.discountedPrice, 0.001f)
    }
}
