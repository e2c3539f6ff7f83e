package com.brivivel.sydera.views.buy

import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import com.brivivel.sydera.views.base.SCActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.Baskets

/** The purchase event after paying for a basket carries how many purchases the customer has made, from their purchase history. */
@RunWith(RobolectricTestRunner::class)
class PurchaseCountTest {

    private lateinit var backend: BackendStandIn
    private val app = ApplicationProvider.getApplicationContext<SCApplication>()

    @Before
    fun start() {
        SignedIn.online(app)
        backend = BackendStandIn.start()
        SignedIn.signIn(LoginPresenter(app))
    }

    @After
    fun stop() = backend.stop()

    /** An activity as the app's activity component injects every one, asking for the count as the basket screen does. */
    private class Screen : SCActivity() {
        fun purchaseCount(listener: BrivivelTagManager.PurchaseEventListener) = addPurchaseEventListener(listener)
    }

    @Test
    fun thePurchaseCountTakesInOrdersOfEveryAge() {
        val product = backend.retail.products.first { it.code == "WEST-AD-DAY" }
        val customer = backend.state.accounts.values.single().customerUuid
        val day = 24L * 3600 * 1000
        for ((n, age) in listOf(0L, 130 * day).withIndex()) {
            backend.baskets.orders["o$n"] = Baskets.Order("o$n", customer, "MR-$n", "t$n", listOf(Baskets.Item("i$n", product)), 4.5,
                backend.clock.millis() - age)
        }
        val screen = Screen()
        app.createActivityComponents(screen).inject(screen)
        val counts = ArrayList<Int?>()
        screen.purchaseCount(object : BrivivelTagManager.PurchaseEventListener {
            override fun onPurchaseEvent(purchaseEv: Int?) { counts.add(purchaseEv) }
        })
        SignedIn.await { counts.isNotEmpty() }
        assertEquals(listOf<Int?>(2), counts)
    }
}
