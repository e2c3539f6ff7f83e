package com.brivivel.sydera.views.contactless

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import android.widget.EditText
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Contactless
import com.brivivel.sydera.utils.getPriceString
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset

/** Contactless (pay as you go) from the drawer: My account's rows into the cards and the journeys screens. */
@RunWith(RobolectricTestRunner::class)
class ContactlessScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    private val rider get() = backend.state.accountByEmail("rider@example.test")!!

    /** Signed in, the drawer's settings into My account, then the PAYG panel's [row] (after [first], on My account). */
    private fun open(row: Int, first: () -> Unit = {}): Activity {
        val tab = OnScreen.start(signedIn = true)
        OnScreen.drawer(tab, R.id.settingsImage)
        val menu = OnScreen.follow(tab)
        first()
        OnScreen.view<View>(R.id.paygJourneysAndPaymentsView).findViewById<View>(row).tap()
        return OnScreen.follow(menu)
    }

    /** The newest window's shown view of that id (the screen on top). */
    private fun tap(id: Int) {
        OnScreen.await { OnScreen.find { it.id == id }.isNotEmpty() }
        OnScreen.find { it.id == id }.last().tap()
    }

    /** Whether a shown text contains [text], the lists laid out as their window would (Robolectric leaves them unmeasured). */
    private fun listed(text: String): Boolean {
        OnScreen.layOutLists()
        return OnScreen.texts(OnScreen.roots()).any { it.contains(text) }
    }

    private fun text(id: Int, vararg args: Any): String = if (args.isEmpty()) OnScreen.app.getString(id) else OnScreen.app.getString(id, *args)

    /** Links a card through the card page, which hands the web view's bridge the card's nonce. */
    private fun linkCard(pan: String) {
        // the page's web view, which Robolectric's WebView leaves unlaid out (0 x 0), so it is found, not seen
        OnScreen.await { OnScreen.find { it.id == R.id.webView }.isNotEmpty() }
        val web = OnScreen.find { it.id == R.id.webView }.single() as WebView
        assertEquals(text(R.string.waymb_url), shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("Android")
        bridge.javaClass.getMethod("jsCallback", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, "success", "card-$pan-1230")
    }

    /** Adds a card from the cards list, waits for the dialog titled [title], closes it with [close], back to the list. */
    private fun addCard(pan: String, title: Int, close: Int) {
        tap(R.id.action_button)
        tap(R.id.secondaryButton5)
        linkCard(pan)
        OnScreen.await(20) { OnScreen.texts(OnScreen.roots()).contains(text(title)) }
        OnScreen.click(text(close))
        up()
    }

    /** The toolbar's up arrow, which each contactless page shows in its one toolbar. */
    private fun up() {
        OnScreen.find { it is ImageButton && it.parent is Toolbar }.last().tap()
    }

    @Test
    fun addTwoCardsOneRefusedThenRenameAndDelete() {
        open(R.id.paygManagePaymentCard)
        addCard("4111111111111112", R.string.addContactless_error_dialog_title, R.string.btn_close)
        addCard("4111111111111111", R.string.addContactless_success_dialog_title, R.string.addContactless_success_dialog_back_btn)
        val card = String.format(text(R.string.contactless_mask_with_variable_symbols), "1111")
        OnScreen.await { listed(card) }
        assertEquals(listOf("1111"), backend.contactless.cardsOf(rider.customerUuid).map { it.pan.takeLast(4) })

        tap(R.id.cardLogo)
        OnScreen.view<EditText>(R.id.nicknameInput).setText("Work card")
        tap(R.id.secondaryButton)
        // the list back with the renamed card: until its screen goes, the nickname field shows the name too
        OnScreen.await { OnScreen.find { it.id == R.id.nicknameInput }.isEmpty() && listed("Work card") }

        tap(R.id.cardImage)
        OnScreen.click(text(R.string.payg_remove_card))
        OnScreen.await(20) { OnScreen.texts(OnScreen.roots()).contains(text(R.string.contactless_manage_cards_removal_success)) }
        tap(R.id.actionButton4)
        OnScreen.await { !listed("Work card") }
        assertEquals(emptyList<Any>(), backend.contactless.cardsOf(rider.customerUuid))
    }

    @Test
    fun theCardsConnectionErrorsCancelTakesTheRiderBack() {
        val cards = open(R.id.paygManagePaymentCard) { backend.stop() } // the cards can't load
        OnScreen.awaitText(text(R.string.connection_error))
        OnScreen.click(text(R.string.cancel_uppercase))
        OnScreen.await { cards.isFinishing }
    }

    @Test
    fun theLinkCardNotesTermsOpenThePayAsYouGoTerms() {
        open(R.id.paygManagePaymentCard)
        tap(R.id.action_button) // the empty list's link-card button, once no cards have come
        OnScreen.clickLink(OnScreen.view(R.id.headingText), text(R.string.contactless_card_linking_tc_text_terms_conditions))
        OnScreen.awaitText("Each tap with a linked card is charged the single fare")
    }

    @Test
    fun journeysOfADayShowTheirDailyPriceCapped() {
        val card = Contactless.Card("card-1", "4111111111111111", "1229").also { backend.contactless.cardsOf(rider.customerUuid).add(it) }
        // three 2.00 singles on one day: the 4.50 day cap leaves 0.50 for the third
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        listOf(9, 12, 17).forEach { hour ->
            val on = monday.atTime(hour, 0).toInstant(ZoneOffset.UTC)
            backend.contactless.tap(rider.customerUuid, card.uuid, "WEST-1-O", "0100STA01", "0100HSP07", on, on.plusSeconds(1380))
        }
        open(R.id.paygJourneysAndPayments)
        tap(R.id.bodyText)
        OnScreen.click(String.format(text(R.string.contactless_mask_with_variable_symbols), "1111"))
        tap(R.id.detailText)
        OnScreen.click("Contactless card")
        tap(R.id.actionButton)
        OnScreen.await { listed(text(R.string.account_entries_total, "3")) }
        assertTrue(listed(4.5f.getPriceString(OnScreen.app)))
        // the day's journeys name the stops tapped at
        OnScreen.click(text(R.string.expand_trip))
        OnScreen.await { listed("Station Approach") && listed("General Hospital") }
    }
}
