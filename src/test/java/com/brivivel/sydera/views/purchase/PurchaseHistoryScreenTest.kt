package com.brivivel.sydera.views.purchase

import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Baskets

/** The drawer's purchase history lists the rider's paid orders; a row opens its ticket's terms. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend

    @Test
    fun paidOrdersAreListedAndOpenTheirTerms() {
        val product = backend.retail.products.first { it.code == "WEST-AD-DAY" }
        backend.baskets.orders["o1"] = Baskets.Order("o1", "c0ffee00-0000-4000-8000-000000000001", "MR-1", "t1", listOf(Baskets.Item("i1", product)), 4.5, 0L)
        val tab = OnScreen.start(signedIn = true)
        OnScreen.drawer(tab, "Purchase history")
        OnScreen.follow(tab)
        OnScreen.click("Adult Day")
        OnScreen.awaitText("Adult Day: Unlimited travel until midnight, in West City.")
    }

    /** Purchase history turned (the system makes it again) is there once: back leads to My account. */
    @Test
    fun purchaseHistoryTurnedStillLeadsBackToMyAccount() {
        val tab = OnScreen.start(signedIn = true)
        OnScreen.drawer(tab, "Purchase history")
        val menu = OnScreen.follow(tab)
        OnScreen.awaitText(OnScreen.app.getString(R.string.purchase_history_empty))
        val page = OnScreen.app.getString(R.string.purchase_history_footer)
        val turned = OnScreen.turn(menu)
        // Exactly one footer in the recreated screen's views shows that the history is there once
        // and not twice.
        OnScreen.await { OnScreen.texts(turned.window.decorView).count { it == page } == 1 }
        turned.onBackPressed()
        OnScreen.await { OnScreen.texts(turned.window.decorView).contains("rider@example.test") }
        // Back must leave the activity running, on My account, and not finish it.
        assertTrue(!turned.isFinishing)
    }
}
