/*
 * Drives the navigation drawer's menu screens through Robolectric, one scenario per test. Each
 * scenario stores the rider's ticket area, starts the app through OnScreen, opens a drawer row and
 * follows it into MenuActivity. It then works the screen by its visible text. The helpers depend
 * on each other in order: menu must open Contact us before form can click one of its rows and look
 * up the fragment that row opened. Sent forms are checked only through the backend's recorded
 * forms, after waiting for them to arrive. The push test skips the screens and hands a message
 * straight to the messaging service.
 */
package com.brivivel.sydera.views.menu

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.brivivel.core.model.preferences.CustomerAccountPrefs
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.databinding.FragmentFeedbackBinding
import com.brivivel.sydera.databinding.FragmentLostPropertyBinding
import com.brivivel.sydera.views.field.FormEditField
import com.brivivel.sydera.views.menu.privacypolicy.PrivacyPolicyFragment
import com.brivivel.sydera.views.menu.submenu.lostProperty.LostPropertyFragment
import com.brivivel.sydera.logic.SCFirebaseMessagingService
import com.brivivel.sydera.views.menu.submenu.feedback.FeedbackFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.str

/** The drawer's help and contact screens, the forms they lead to, and push messages. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {

    /**
     * JUnit applies this rule around each test. backend is a getter, so every read goes back to
     * the host's current backend rather than to a copy taken at construction.
     */
    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend

    /** Starts the app (a rider whose ticket area is [area]) and opens the drawer's [row] in MenuActivity. */
    private fun menu(row: String, area: String = "WEST"): MenuActivity {
        // The area is stored before OnScreen.start, so the app already holds it when the menu
        // opens.
        CustomerAccountPrefs(OnScreen.app).ticketChosenAreaCode().put(area)
        val tab = OnScreen.start()
        OnScreen.drawer(tab, row)
        // The cast throws ClassCastException if the drawer row opened any activity other than
        // MenuActivity.
        return OnScreen.follow(tab) as MenuActivity
    }

    /** An answer opens as the one page shown: the lists it came from are hidden under it, and back returns to them. */
    @Test
    fun helpFaqsOpenAnAnswerFromItsCategory() {
        val menu = menu("Help and FAQs")
        OnScreen.click("Journeys")
        OnScreen.click("Can I save a journey?")
        OnScreen.awaitText("Tap the star on a journey to keep it in Favourites.")
        val shown = OnScreen.texts(OnScreen.roots())
        // The message argument is the full list of shown texts, so a failure prints the whole
        // screen. Both the category list ("Tickets") and that category's question list must be
        // hidden.
        assertFalse(shown.toString(), shown.any { it == "Tickets" || it == "How do I plan a journey?" })

        // Back should pop only the answer: the Journeys question list returns and the answer text
        // is gone.
        menu.onBackPressed()
        OnScreen.awaitText("How do I plan a journey?")
        assertFalse(OnScreen.texts(OnScreen.roots()).any { it.contains("Tap the star on a journey") })
    }

    /** Clicks the Contact us row [row] and returns the view of the form it opens. */
    private fun form(menu: MenuActivity, row: String, type: Class<*>): android.view.View {
        OnScreen.click(row)
        // Waiting for isResumed, not just for the fragment to be present, means its view exists
        // before requireView reads it. Without the wait, requireView could throw
        // IllegalStateException.
        OnScreen.await { menu.supportFragmentManager.fragments.any { type.isInstance(it) && it.isResumed } }
        // first takes the earliest fragment of the requested type, so a second copy of the same
        // form would go unnoticed here.
        return menu.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
    }

    /**
     * Binding the form's root view gives typed access to its fields without looking up ids.
     */
    private fun feedbackForm(menu: MenuActivity) = FragmentFeedbackBinding.bind(form(menu, "Feedback", FeedbackFragment::class.java))

    @Test
    fun contactUsAsksForATicketAreaWhenNoneIsSet() {
        // The stored area is emptied, so the Contact us page shows its not-set message.
        menu("Contact us", area = "")
        OnScreen.awaitText(OnScreen.app.getString(R.string.menu_feedback_ticket_area_not_set))
    }

    @Test
    fun contactUsSendsFeedback() {
        val form = feedbackForm(menu("Contact us"))
        form.nameField.setText("Robin")
        form.emailField.setText("rider@example.test")
        form.detailsField.setText("Route X5 at 9:10")
        form.commentsField.setText("Friendly driver")
        // In this form, tapping thirteenthButton is what sends it.
        form.thirteenthButton.tap()
        OnScreen.await { backend.forms.feedback.isNotEmpty() }
        // single fails on zero or on duplicate submissions. The details field's text is expected
        // under the Quickcomment key, next to the form's id.
        assertEquals("SYK-FB" to "Route X5 at 9:10", backend.forms.feedback.single().let { it["FormId"].str to it["Quickcomment"].str })
    }

    /** The chosen answer shows its own colour, the others none; a multi-line field's label reads above its box. */
    @Test
    fun feedbackShowsTheChosenAnswerAndTheDetailsLabelFirst() {
        val form = feedbackForm(menu("Contact us"))
        form.secondButton.tap()
        val chosen = OnScreen.app.getColor(R.color.backgroundYellow)
        // background.current resolves a state-list drawable to its current layer. Any background
        // that is not a ColorDrawable gives null and fails the equality.
        assertEquals(chosen, (form.secondButton.background?.current as? ColorDrawable)?.color)
        assertNotEquals(chosen, (form.firstButton.background?.current as? ColorDrawable)?.color)
        val field = form.detailsField
        // The label's bottom edge must be at or above the edit box's top edge, so the two are
        // stacked vertically, not side by side.
        assertTrue(field.findViewById<android.view.View>(R.id.fieldTitleHint).bottom <= field.findViewById<android.view.View>(R.id.fieldEditText).top)
    }

    @Test
    fun feedbackWithoutANameIsNotSent() {
        val form = feedbackForm(menu("Contact us"))
        form.emailField.setText("rider@example.test")
        form.detailsField.setText("Route X5 at 9:10")
        form.thirteenthButton.tap()
        // Sending without a name must mark the name field as invalid, and then no form reaches the
        // backend.
        OnScreen.await { form.nameField.hasValidationError() }
        assertEquals(0, backend.forms.feedback.size)
    }

    @Test
    fun theFeedbackFormsPrivacyLinkOpensThePrivacyPage() {
        val menu = menu("Contact us")
        val link = feedbackForm(menu).linkText
        // Clicking the span inside linkText should replace the form with PrivacyPolicyFragment
        // within MenuActivity.
        OnScreen.clickLink(link)
        OnScreen.shows(menu, PrivacyPolicyFragment::class.java)
        OnScreen.awaitText("We keep your details only to sell and show your tickets.")
    }

    @Test
    fun contactUsReportsLostProperty() {
        val menu = menu("Contact us")
        val form = FragmentLostPropertyBinding.bind(form(menu, "Lost property", LostPropertyFragment::class.java))
        // Tapping the photo area starts a picker activity, which Robolectric records but does not
        // run. The next four steps must stay in this order: take the started intent, launch the
        // picker, tap its button to set a result, and deliver that result back to the menu.
        form.frameLayout.tap()
        val pick = shadowOf(menu).nextStartedActivity
        val picker = OnScreen.launch(pick)
        picker.findViewById<android.view.View>(R.id.button).tap()
        shadowOf(menu).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        form.whichBusEditText.setText("X5 from the station")
        // setSelection(1) picks the spinner's second entry; the spinner property is nullable, so
        // the test asserts it is present.
        form.lostPropertySpinner.spinner!!.setSelection(1)
        form.colorEditText.setText("Blue")
        form.nameEditText.setText("Robin")
        form.emailEditText.setText("rider@example.test")
        form.phoneEditText.setText("07700900123")
        // Choosing manual entry is what reveals the address fields that the next lines fill by id.
        form.enterAddressManuallyButton.tap()
        mapOf(R.id.address_line_one to "1 High Street", R.id.town to "West City", R.id.postcode to "WC1 1AA")
            .forEach { (id, text) -> form.addressView.findViewById<FormEditField>(id).setText(text) }
        form.button.tap()
        OnScreen.await { backend.forms.lostProperty.isNotEmpty() }
        // single also checks that exactly one lost-property report was sent.
        assertEquals("Blue", backend.forms.lostProperty.single()["WhatColourIsIt"].str)
    }

    /** Contact us turned (the system makes it again) shows its page once, and its rows still open the forms. */
    @Test
    fun contactUsTurnedShowsItsPageOnce() {
        val menu = menu("Contact us")
        OnScreen.awaitText("Lost property")
        // turn recreates the activity as a rotation would, and the fragments are restored into the
        // new instance.
        val turned = OnScreen.turn(menu) as MenuActivity
        // The count must be exactly 1: a restored fragment added a second time would show the row
        // twice.
        OnScreen.await { OnScreen.texts(turned.window.decorView).count { it == "Lost property" } == 1 }
        // Opening the Feedback form on the recreated activity shows that the restored rows still
        // respond.
        feedbackForm(turned)
    }

    @Test
    fun aPushMessageIsPostedOnAChannelTheAppCreated() {
        // The app is started first, so the messaging service runs inside an initialised
        // application.
        OnScreen.start()
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Service X5")
            putString("gcm.notification.body", "Delayed by 10 minutes")
        }
        // setupService creates the service and runs its onCreate. onMessageReceived is then called
        // directly with a RemoteMessage built from the bundle.
        Robolectric.setupService(SCFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(message))
        val manager = OnScreen.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single requires exactly one posted notification.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Delayed by 10 minutes", shadowOf(posted).contentText)
        // The channel id the notification names must resolve to a channel registered on the
        // manager.
        assertNotNull(manager.getNotificationChannel(posted.channelId))
    }
}
