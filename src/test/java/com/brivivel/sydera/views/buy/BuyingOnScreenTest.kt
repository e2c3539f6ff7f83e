package com.brivivel.sydera.views.buy

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.views.common.BlueErrorAlertFragment
import com.brivivel.sydera.views.field.BaseFormEditField
import com.brivivel.sydera.views.home.ExploreFragment
import com.brivivel.sydera.views.home.TabActivity
import com.brivivel.sydera.views.home.mytickets.MyTicketsFragment
import com.brivivel.sydera.views.picker.passengers.PassengerItemSelectorView
import com.brivivel.sydera.views.planner.ticket.TicketToBuyView
import com.brivivel.sydera.views.tickets.TicketsFragment
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.google.android.material.tabs.TabLayout
import com.brivivel.sydera.views.buy.payment.button.CardPaymentView
import com.brivivel.sydera.views.buy.payment.button.PayOptionButton
import com.brivivel.sydera.views.buy.payment.button.PayPalPaymentView
import com.brivivel.sydera.views.buy.payment.button.PayWithCardButtonView
import com.brivivel.sydera.views.buy.payment.button.PayWithAndroidPayButtonView
import com.brivivel.sydera.views.buy.payment.confirmation.PaymentFailedRetryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.str
import java.time.Duration

/**
 * Buying from the drawer's Tickets as a signed-in rider: an area and passengers, the prices, the basket, discount
 * codes at checkout, paying by a new card (Google Pay not ready, a decline, then paid through 3-D Secure) up to the
 * payment-successful screen and the bought tickets in My tickets; a saved card after another was removed; PayPal that
 * can't be connected.
 */
@RunWith(RobolectricTestRunner::class)
class BuyingOnScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    private lateinit var tab: TabActivity

    @Before
    fun start() {
        tab = OnScreen.start(signedIn = true)
    }

    @After
    fun stop() {
        Cardinal.passForTests = false
    }

    private fun shown(activity: Activity) = OnScreen.texts(activity.window.decorView)

    private fun awaitIn(activity: Activity, text: String) = OnScreen.await { OnScreen.layOutLists(); shown(activity).any { it.contains(text) } }

    /** The shown view of that id inside the nearest [T] holding [text]. */
    private inline fun <reified T : View> inRow(text: String, id: Int): View {
        OnScreen.await { OnScreen.layOutLists(); OnScreen.find { it is android.widget.TextView && it.text.toString() == text }.isNotEmpty() }
        return OnScreen.find { it is android.widget.TextView && it.text.toString() == text }
            .firstNotNullOf { label -> generateSequence(label.parent) { it.parent }.firstOrNull { it is T } as View? }
            .findViewById<View>(id)
    }

    /** A finished activity's window goes, as Android removes it. */
    private fun close(activity: Activity) {
        activity.window.decorView.visibility = View.GONE
    }

    /** From the drawer's Tickets to the basket: West City, one adult and one child, two adult singles added. */
    private fun toBasket(): Activity {
        OnScreen.drawer(tab, "Tickets")
        OnScreen.buyIn(tab)
        // the ticket filters' walkthrough: Next shows its second step, which Got it ends
        OnScreen.click(tab.getString(R.string.ticket_finder_first_walkthrough_cta))
        OnScreen.awaitText(tab.getString(R.string.ticket_finder_second_walkthrough_title))
        OnScreen.click(tab.getString(R.string.ticket_finder_second_walkthrough_cta))
        assertFalse(shown(tab).any { it.startsWith("No internet connection") }) // online
        assertEquals(listOf("2.00"), shown(tab).filter { it.startsWith("£") }.map { it.removePrefix("£") }.distinct())
        // the ticket's information and its terms
        inRow<TicketToBuyView>("Adult Single", R.id.tertiaryButton).tap()
        OnScreen.view<View>(R.id.ticketText20).tap()
        OnScreen.awaitText("Adult Single: One journey, in West City.")
        OnScreen.view<View>(R.id.closeButton).tap()

        OnScreen.view<View>(R.id.horizontalScroll).tap()
        val child = tab.getString(R.string.passengers_code_child, 5, 15)
        OnScreen.awaitText(child)
        inRow<PassengerItemSelectorView>(child, R.id.imageButtonPlus).tap()
        OnScreen.click(tab.getString(R.string.done))
        // the single for the adult and the child together
        awaitIn(tab, "£4.00")

        inRow<TicketToBuyView>("Adult Single", R.id.secondaryButton).tap()
        return OnScreen.follow(tab).also { awaitIn(it, "Total (2 items)") }
    }

    private fun toCheckout(basket: Activity) {
        OnScreen.click("Proceed to checkout")
        OnScreen.click(basket.getString(R.string.button_continue))
        awaitIn(basket, "Checkout")
        // its basket, loaded after the screen shows
        OnScreen.await { OnScreen.view<android.widget.TextView>(R.id.totalValueText).text.isNotEmpty() }
        assertFalse(shown(basket).contains(basket.getString(R.string.multibuy_tooltip)))
    }

    /**
     * The payment section, once set up, opens the change of payment method: its title, on screen once the pay buttons
     * above it show what they pay with (a card button is 0 px until its card comes, after the section shows).
     */
    private fun changePaymentMethod(basket: Activity) {
        val change = { basket.findViewById<View>(R.id.sectionTitle)?.takeIf { title -> title.isShown && title.hasOnClickListeners() &&
            (title.parent as ViewGroup).children.all { it !is PayOptionButton || it.height > 0 } && OnScreen.onScreen(title) } }
        OnScreen.await { change() != null }
        change()!!.tap()
    }

    /**
     * Starts the payment screen by [start], runs it until it closes and hands its result back to [basket]. The app may
     * start it later (after a call on another thread): the list of started activities, which also holds the earlier
     * ones, is awaited until a new one is on top.
     */
    private fun pay(basket: Activity, start: () -> Unit) {
        val before = shadowOf(basket).peekNextStartedActivityForResult()
        start()
        OnScreen.await { shadowOf(basket).peekNextStartedActivityForResult().let { it != null && it !== before } }
        val request = shadowOf(basket).nextStartedActivityForResult.also { shadowOf(basket).nextStartedActivity }
        val payment = OnScreen.launch(request.intent)
        OnScreen.await { payment.isFinishing }
        shadowOf(basket).receiveResult(request.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        close(payment)
    }

    /** The passengers sheet, made again by the system (as on a rotation), still offers only West City's classes. */
    @Test
    fun thePassengersSheetMadeAgainOffersTheAreasClasses() {
        OnScreen.drawer(tab, "Tickets")
        OnScreen.buyIn(tab)
        OnScreen.click(tab.getString(R.string.ticket_finder_first_walkthrough_cta))
        OnScreen.click(tab.getString(R.string.ticket_finder_second_walkthrough_cta))
        OnScreen.view<View>(R.id.horizontalScroll).tap()
        val offered = { OnScreen.find { it is PassengerItemSelectorView }.map { (it as PassengerItemSelectorView).code } }
        val westCity = listOf(PassengerClass.Code.Adult, PassengerClass.Code.Child, PassengerClass.Code.Student)
        OnScreen.await { offered() == westCity }
        tab.recreate()
        OnScreen.idle()
        assertEquals(westCity, offered())
    }

    @Test
    fun aNewCardIsDeclinedThenPaysOncePassed3DSecure() {
        val basket = toBasket()
        toCheckout(basket)
        // no saved method: Google Pay alone, not ready on this device
        val googlePay = { OnScreen.find { v -> v.hasOnClickListeners() && generateSequence(v) { it.parent as? View }.any { it is PayWithAndroidPayButtonView } } }
        OnScreen.await { googlePay().isNotEmpty() }
        pay(basket) { googlePay().first().tap() }
        assertEquals(tab.getString(R.string.googlepay_not_ready_error), ShadowToast.getTextOfLatestToast())
        OnScreen.view<View>(R.id.sectionTitle).tap()
        OnScreen.click(tab.getString(R.string.payment_new_card))
        mapOf(R.id.addressLineField to "Robin Rider", R.id.card_number_field to "4111111111111111", R.id.cvvField to "123",
            R.id.first_name_field to "Robin", R.id.postcode_field to "Rider", R.id.address_line_one to "12 Broad Street",
            R.id.town to "West City", R.id.postcode to "WC1 4AA",
        ).forEach { (id, text) -> OnScreen.view<BaseFormEditField>(id).setText(text) }
        OnScreen.view<EditText>(R.id.expiryDateEditTextMonth).setText("12")
        OnScreen.view<EditText>(R.id.expiryDateEditTextYear).setText("29")
        pay(basket) { OnScreen.view<View>(R.id.submitButton2).tap() }
        awaitIn(basket, tab.getString(R.string.payment_failed_retry_title))
        assertEquals(0, backend.baskets.orders.size)

        backend.acceptPayments = true
        Cardinal.passForTests = true
        pay(basket) { OnScreen.view<View>(R.id.retry_button).tap() }
        val order = backend.baskets.orders.values.single()
        assertEquals(2, order.items.size)
        // the payment-successful screen over the Buy tab; closed, its My tickets tab shows the two tickets, each once
        val tickets = OnScreen.follow(basket) as TabActivity
        OnScreen.click(tab.getString(R.string.order_num, order.merchantReference))
        OnScreen.shows(tickets, TicketsFragment::class.java)
        tickets.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.view.tap() // My tickets
        OnScreen.await { OnScreen.layOutLists(); "Adult Single" in myTickets(tickets) }
        assertEquals(order.items.map { it.product.name }, ticketRows(tickets))
    }

    /**
     * Two saved cards: the change of payment method removes one and returns to checkout, which shows the basket
     * again and pays with the card left.
     */
    @Test
    fun backAtCheckoutAfterRemovingASavedCardTheBasketShowsAndPaysWithTheOtherCard() {
        val rider = OnScreen.app.secureUserInfoManager.customerUUID!!
        val kept = backend.paymentMethods.saveCard(rider, "4111111111111111", "1229", "Robin Rider")
        backend.paymentMethods.saveCard(rider, "5555555555554444", "1130", "Robin Rider")
        val basket = toBasket()
        toCheckout(basket)
        changePaymentMethod(basket)
        val card = { OnScreen.find { it is CardPaymentView && OnScreen.texts(it).any { t -> t.contains("4444") } } }
        OnScreen.await { card().isNotEmpty() }
        card().single().findViewById<View>(R.id.secondary_button_image_view).tap()
        // back at checkout: its tickets, its total and the card's pay button
        awaitIn(basket, "Adult Single")
        assertEquals("£4.00", OnScreen.view<android.widget.TextView>(R.id.totalValueText).text.toString())
        val payByCard = { OnScreen.find { v -> v.hasOnClickListeners() && generateSequence(v) { it.parent as? View }.any { it is PayWithCardButtonView } } }
        OnScreen.await { payByCard().any { OnScreen.onScreen(it) } } // once it shows the card it pays with
        OnScreen.await { backend.state.accounts[rider]!!.cards.size == 1 }
        backend.acceptPayments = true
        Cardinal.passForTests = true
        pay(basket) { payByCard().first().tap() }
        assertEquals(2, backend.baskets.orders.values.single().items.size)
        assertEquals(listOf(kept), backend.state.accounts[rider]!!.cards.map { it["paymentMethodUUID"].str })
    }

    /**
     * A saved card declined: the retry screen's retry, declined again, shows a second retry screen; back on the first,
     * its retry, declined a third time, shows the retry screen again (the basket stays open).
     */
    @Test
    fun aRetryBackFromASecondDeclineShowsTheRetryScreenAgainWhenDeclined() {
        backend.paymentMethods.saveCard(OnScreen.app.secureUserInfoManager.customerUUID!!, "4111111111111111", "1229", "Robin Rider")
        val basket = toBasket() as FragmentActivity
        toCheckout(basket)
        val payByCard = { OnScreen.find { v -> v.hasOnClickListeners() && generateSequence(v) { it.parent as? View }.any { it is PayWithCardButtonView } } }
        OnScreen.await { payByCard().any { OnScreen.onScreen(it) } }
        pay(basket) { payByCard().first().tap() }
        awaitIn(basket, tab.getString(R.string.payment_failed_retry_title))
        val retry = { OnScreen.fragments(basket.supportFragmentManager).filterIsInstance<PaymentFailedRetryFragment>().singleOrNull { it.isVisible } }
        val first = retry()!!
        pay(basket) { OnScreen.view<View>(R.id.retry_button).tap() }
        OnScreen.await { retry().let { it != null && it !== first } }
        basket.onBackPressedDispatcher.onBackPressed()
        OnScreen.await { retry() === first }

        pay(basket) { OnScreen.view<View>(R.id.retry_button).tap() }
        OnScreen.await { retry().let { it != null && it !== first } }
        assertFalse(basket.isFinishing)
    }

    /**
     * Tickets reached through the tutorial's Buy tickets: the ticket filters' walkthrough goes on to its second step,
     * whose No ends it; the next start, on Tickets, does not show it again, and leaves Tickets for the drawer's Map.
     */
    @Test
    fun theFiltersWalkthroughFromTheTutorialsBuyTicketsEndsWithNo() {
        OnScreen.close(tab.also { it.finish() })
        val tutorial = OnScreen.start(tutorial = true)
        OnScreen.view<ViewPager>(R.id.view_pager).apply { setCurrentItem(adapter!!.count - 1, false) }
        OnScreen.view<View>(R.id.first_button).tap() // Buy tickets
        val tickets = OnScreen.follow(tutorial) as TabActivity
        OnScreen.close(tutorial)
        OnScreen.buyIn(tickets)
        OnScreen.click(tickets.getString(R.string.ticket_finder_first_walkthrough_cta))
        OnScreen.awaitText(tickets.getString(R.string.ticket_finder_second_walkthrough_title))
        OnScreen.click(tickets.getString(R.string.no))
        OnScreen.close(tickets.also { it.finish() })

        val again = OnScreen.start()
        OnScreen.shows(again, TicketsFragment::class.java)
        OnScreen.buyIn(again)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the walkthrough comes 100 ms after the tickets
        assertFalse(OnScreen.texts(OnScreen.roots()).contains(again.getString(R.string.ticket_finder_first_walkthrough_title)))
        // and its drawer's Map opens the map
        OnScreen.drawer(again, "Map")
        OnScreen.shows(again, ExploreFragment::class.java)
    }

    /** The texts My tickets shows in [activity]. */
    private fun myTickets(activity: TabActivity): List<String> =
        OnScreen.fragments(activity.supportFragmentManager).filterIsInstance<MyTicketsFragment>().mapNotNull { it.view }.flatMap { OnScreen.texts(it) }

    /** The first text (the ticket's name) of each row of My tickets' list in [activity], the list scrolled through as a finger would. */
    private fun ticketRows(activity: TabActivity): List<String> {
        val list = OnScreen.fragments(activity.supportFragmentManager).filterIsInstance<MyTicketsFragment>().mapNotNull { it.view }.single().findViewById<RecyclerView>(R.id.recyclerView)
        val rows = sortedMapOf<Int, String>()
        while (true) {
            OnScreen.layOutLists()
            (0 until list.childCount).map { list.getChildAt(it) }.forEach { rows[list.getChildAdapterPosition(it)] = OnScreen.texts(it).first() }
            if (!list.canScrollVertically(1)) return rows.values.toList()
            list.scrollBy(0, list.height / 2)
        }
    }

    /** PayPal at checkout: no account can be connected (the stand-in's client token is no Braintree token), and the checkout shows why. */
    @Test
    fun connectingPayPalFailsWithTheErrorShownAtCheckout() {
        // as the manifest's startup provider does on a device (Robolectric runs no providers): Braintree's analytics use WorkManager
        if (!WorkManager.isInitialized()) WorkManager.initialize(OnScreen.app, Configuration.Builder().build())
        val basket = toBasket()
        toCheckout(basket)
        changePaymentMethod(basket)
        val payPal = { OnScreen.find { v -> v.id == R.id.wallet_layout && v.rootView === basket.window.decorView && generateSequence(v) { it.parent as? View }.any { it is PayPalPaymentView } } }
        OnScreen.await { payPal().isNotEmpty() }
        pay(basket) { payPal().first().tap() }
        OnScreen.shows(basket as FragmentActivity, BlueErrorAlertFragment::class.java)
        OnScreen.awaitText("Authorization provided is invalid")
    }

    /** At checkout, a ticket row's Add, once answered, leaves no spinner on the row. */
    @Test
    fun atCheckoutARowsAddLeavesNoSpinnerOnTheRow() {
        toCheckout(toBasket())
        val list = OnScreen.view<RecyclerView>(R.id.itemsRecyclerView)
        OnScreen.await { list.childCount > 0 }
        val row = list.getChildAt(0)
        row.findViewById<View>(R.id.removeButton).tap() // Add
        OnScreen.await { !row.findViewById<View>(R.id.progressBar).isShown }
    }

    @Test
    fun anAreasTicketsGoThroughTheBasketToCheckoutWhereADiscountCodeApplies() {
        val basket = toBasket()
        inRow<TicketToBuyInCartViewRow>("Adult Single", R.id.removeButton).tap()
        awaitIn(basket, "Total (3 items)")
        inRow<TicketToBuyInCartViewRow>("Adult Single", R.id.actionButton).tap()
        awaitIn(basket, "Total (2 items)")
        assertEquals(2, backend.baskets.baskets.values.single().items.size)

        toCheckout(basket)
        assertEquals("£4.00", OnScreen.view<android.widget.TextView>(R.id.totalValueText).text.toString())

        OnScreen.view<View>(R.id.message_text).tap()
        OnScreen.view<EditText>(R.id.discountCodeItemViewField).setText("NOSUCHCODE")
        OnScreen.view<View>(R.id.useMyCreditButton).tap()
        awaitIn(basket, "This discount code is not recognised.")
        OnScreen.view<EditText>(R.id.discountCodeItemViewField).setText("WELCOME10")
        OnScreen.view<View>(R.id.useMyCreditButton).tap()
        awaitIn(basket, "£3.60")
        awaitIn(basket, "You save £0.40")
        assertFalse(shown(basket).any { it.startsWith("This discount code") })
        // back in the basket, its offer line counts the applied code
        (basket as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        awaitIn(basket, basket.resources.getQuantityString(R.plurals.orange_value_added_baskettextspecialofferapplied, 1, 1))
        // the row's ticket details, then its bin, which empties the basket
        inRow<TicketToBuyInCartViewRow>("Adult Single", R.id.iconFirst).tap()
        OnScreen.awaitText("Adult Single: One journey, in West City.")
        OnScreen.view<View>(R.id.icon).tap()
        inRow<TicketToBuyInCartViewRow>("Adult Single", R.id.iconImage).tap()
        OnScreen.await { backend.baskets.baskets.values.single().items.isEmpty() }
    }
}

private typealias TicketToBuyInCartViewRow = com.brivivel.sydera.views.buy.ticketsviews.TicketToBuyInCartView
