/*
 * Drives the My account screen under Robolectric as the signed-in test rider and checks both what
 * the screen shows and what the backend's state holds afterwards. Each test opens the screen
 * through myAccount, which starts the app signed in, runs an optional setup lambda against backend
 * state, then opens settings from the drawer and waits for the rider's email. The helpers tap,
 * type, save and systemBack wrap OnScreen calls, and tap first waits for a view with the id to
 * exist. Assertions read the rider's account from the backend's state, so they check what the app
 * actually sent.
 */
package com.brivivel.sydera.views.account

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.tap
import com.brivivel.sydera.utils.CountryUtils
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.field.BaseFormEditField
import com.brivivel.sydera.views.field.SpinnerForm
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqFragment
import com.brivivel.sydera.views.purchase.PurchaseHistoryFragment
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import stubs.backend.obj
import java.time.Duration

/** My account, opened from the drawer's settings as the signed-in test rider. */
@RunWith(RobolectricTestRunner::class)
class MyAccountScreenTest {

    /**
     * The rule supplies each test's backend; backend and rider are getters, so every read goes
     * back through the rule instead of holding a value captured when the test object was built.
     */
    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    /**
     * Looked up again on each read; first throws if no account has this email.
     */
    private val rider get() = backend.state.accounts.values.first { it.email == "rider@example.test" }

    private fun myAccount(signedIn: () -> Unit = {}): Activity {
        val tab = OnScreen.start(signedIn = true)
        // Runs after the app has started signed in but before My account opens, so whatever the
        // lambda changes on the backend is what the screen loads.
        signedIn()
        OnScreen.drawer(tab, R.id.settingsImage)
        // Waiting for the email ties the returned activity to a screen that has already shown the
        // account's details.
        return OnScreen.follow(tab).also { OnScreen.awaitText("rider@example.test") }
    }

    /** Saves the edit form [edit] opened from [menu]: the password asked for is confirmed, then the form closes into My account. */
    private fun save(menu: Activity, edit: Activity, password: String = "Rider-Pass-1", refused: String? = null) {
        tap(R.id.saveButton)
        // The password question is the activity the edit form started after Save.
        val confirm = OnScreen.follow(edit)
        // With refused set, the wrong password goes in first, and the test waits until the single
        // ConfirmPasswordFragment has counted exactly one login error while its activity stays
        // open.
        refused?.let {
            type(R.id.field_registration_password, it)
            tap(R.id.btn_confirm)
            val check = OnScreen.fragments((confirm as FragmentActivity).supportFragmentManager).filterIsInstance<ConfirmPasswordFragment>().single()
            OnScreen.await { check.loginErrorCount == 1 }
            assertTrue(!confirm.isFinishing)
        }
        type(R.id.field_registration_password, password)
        tap(R.id.btn_confirm)
        // Screens close in reverse of their start order: the confirmation closes into the edit
        // form, whose done message is awaited before the form itself closes into My account.
        OnScreen.close(confirm, caller = edit)
        OnScreen.awaitText(text(R.string.edit_account_done_notification_message))
        OnScreen.close(edit, caller = menu)
    }

    /**
     * Calls the plain getString when no arguments are passed, and the formatting overload only
     * when there are some.
     */
    private fun text(id: Int, vararg args: Any): String = if (args.isEmpty()) OnScreen.app.getString(id) else OnScreen.app.getString(id, *args)
    private fun type(id: Int, value: String) = OnScreen.view<BaseFormEditField>(id).setText(value)

    /** Presses the system's back as Android delivers it to an app not opted in to back callbacks: a back key, down and up. */
    private fun systemBack(activity: Activity) {
        // Both events go to the decor view, so the activity's own key handling receives them as a
        // hardware back; idle then lets the resulting pop or finish run.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        OnScreen.idle()
    }

    @Test
    fun purchaseHistoryOpensFromItsRowsLabel() {
        val menu = myAccount()
        OnScreen.click(text(R.string.purchase_history))
        OnScreen.shows(menu as FragmentActivity, PurchaseHistoryFragment::class.java)

        // system back returns to My account, as the toolbar's arrow does
        systemBack(menu)
        // Finding the purchase-history row again shows My account's layout is back; isFinishing
        // being false shows back popped the fragment rather than ending the activity.
        OnScreen.view<View>(R.id.menuPurchaseHistory)
        assertTrue(!menu.isFinishing)
    }

    @Test
    fun changePasswordTakesTheRightCurrentPasswordOnly() {
        myAccount()
        OnScreen.view<View>(R.id.contactTitle).tap()
        type(R.id.current_password, "Wrong-Pass-1")
        type(R.id.new_password, "Better-Pass-2")
        OnScreen.view<View>(R.id.save_button).tap()
        // The wrong current password is refused with the incorrect-password message, and the same
        // form is then retried with the right one.
        OnScreen.awaitText(text(R.string.error_incorrect_password))

        type(R.id.current_password, "Rider-Pass-1")
        OnScreen.view<View>(R.id.save_button).tap()
        OnScreen.awaitText(text(R.string.password_changed))
        assertEquals("Better-Pass-2", rider.password)
        // No view with the current_password id remaining means the change-password form has
        // closed.
        assertTrue(OnScreen.find { it.id == R.id.current_password }.isEmpty())
    }

    @Test
    fun corporateEnrolmentRefusesAWrongCodeSendsANewOneAndTakesIt() {
        val menu = myAccount() as FragmentActivity
        OnScreen.view<View>(R.id.employerTravelSchemeView).findViewById<View>(R.id.scheme_role).tap()
        // The form counts as ready once the phoneField's edit text has been disabled.
        OnScreen.await { OnScreen.view<BaseFormEditField>(R.id.phoneField).editText?.isEnabled == false }
        type(R.id.email_field, "ACME01")
        OnScreen.view<View>(R.id.cancelButton2).tap()
        OnScreen.awaitText(text(R.string.corporate_enrollment_verification_code_sent_message, "Acme Transport Ltd"))
        type(R.id.phoneField, "000000")
        OnScreen.view<View>(R.id.next_button).tap()
        OnScreen.awaitText(text(R.string.corporate_enrollment_invalid_code_error))

        // a new code is asked for; the button that asks comes back once 15 seconds of the app's main-thread clock are over
        val resend = { OnScreen.find { it.id == R.id.backButton && it is SCButton }.last() }
        resend().tap()
        OnScreen.click(text(R.string.dialog_button_ok))
        assertTrue(!resend().isEnabled)
        // Each check advances the main looper's clock by one second, so about fifteen checks carry
        // the app past 15 seconds of its own clock while the real wait stays within 5 seconds.
        OnScreen.await(seconds = 5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); resend().isEnabled }
        // Types the code the backend currently holds for the pending enrolment, which is the code
        // the resend produced.
        type(R.id.phoneField, rider.details["corporatePending"]!!["code"]!!.jsonPrimitive.content)
        OnScreen.view<View>(R.id.next_button).tap()
        OnScreen.awaitText(text(R.string.corporate_enrollment_welcome_title, "Acme Transport Ltd"))
        assertTrue(rider.corporate != null)

        // OK leads back to My account, where the corporate screen opened again shows the membership, not the form
        OnScreen.click(text(R.string.dialog_button_ok))
        OnScreen.view<View>(R.id.employerTravelSchemeView).findViewById<View>(R.id.scheme_role).tap()
        // Finding submitButton5 shows the membership view; the next line checks that the form's
        // buttons are gone.
        OnScreen.view<View>(R.id.submitButton5)
        assertTrue(OnScreen.find { it.id == R.id.cancelButton2 || it.id == R.id.next_button }.isEmpty())

        // system back returns to My account, as the toolbar's arrow does
        systemBack(menu)
        OnScreen.view<View>(R.id.employerTravelSchemeView)
        assertTrue(!menu.isFinishing)
    }

    @Test
    fun aCorporateRiderLeavesTheScheme() {
        // The membership is set on the backend before My account loads, so the screen opens with
        // the rider already in the scheme.
        myAccount { rider.corporate = obj("schemeId" to "ACME01", "companyName" to "Acme Transport Ltd") }
        OnScreen.view<View>(R.id.employerTravelSchemeView).findViewById<View>(R.id.scheme_role).tap()
        OnScreen.awaitText("Acme Transport Ltd")
        tap(R.id.submitButton5)
        // the system's back leaves the question up: only an answer closes it
        OnScreen.awaitText("No, leave")
        val question = ShadowDialog.getLatestDialog()
        // The back key goes to the dialog's own window; the dialog must still be showing
        // afterwards.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { question.window!!.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        OnScreen.idle()
        assertTrue(question.isShowing)
        OnScreen.click("No, leave")
        OnScreen.awaitText(text(R.string.corporate_enrollment_leave_scheme_success))
        // Answering the question removes the membership from the backend account.
        assertEquals(null, rider.corporate)
    }

    @Test
    fun closingTheAccountClosesItOnTheBackend() {
        myAccount()
        tap(R.id.actionButton)
        tap(R.id.accountClosureConfirmationAdvisoryCloseButton)
        tap(R.id.detailTitle)
        val reasons = OnScreen.view<RecyclerView>(R.id.list)
        // The first row of the reasons list is picked as the closing reason before confirming.
        reasons.getChildAt(0).tap()
        tap(R.id.cancelText)
        OnScreen.awaitText(text(R.string.account_closed_title))
        assertTrue(rider.closed)
    }

    @Test
    fun aNameChangeAsksForThePasswordRefusesAWrongOneAndIsSavedWithTheRightOne() {
        val menu = myAccount()
        OnScreen.view<View>(R.id.addressLayout).tap()
        val edit = OnScreen.follow(menu)
        // Waits until the form has loaded the stored first name before editing it, so the later
        // typing is not overwritten.
        OnScreen.await { OnScreen.view<BaseFormEditField>(R.id.firstNameField).text == "Robin" }
        type(R.id.firstNameField, "Robyn")
        // The wrong password is tried first, then the default right one.
        save(menu, edit, refused = "Wrong-Pass-9")
        OnScreen.awaitText("Robyn Rider")
        assertEquals("Robyn", rider.firstName)
    }

    @Test
    fun aStudentPicksTheirUniversityAndItIsStored() {
        val menu = myAccount()
        OnScreen.view<View>(R.id.addressLayout).tap()
        val edit = OnScreen.follow(menu)
        OnScreen.await { OnScreen.view<BaseFormEditField>(R.id.firstNameField).text == "Robin" }
        tap(R.id.marketingCheckBox)
        // Finds the last postcodeField again on each call and returns its clickable_area, since
        // the field shows up only after the checkbox is ticked.
        val establishment = { OnScreen.find { it.id == R.id.postcodeField }.last().findViewById<View>(R.id.clickable_area) }
        // Tapping before a click listener is attached would do nothing, so the test waits for one.
        OnScreen.await { establishment().hasOnClickListeners() }
        establishment().tap()
        val search = OnScreen.follow(edit)
        // Lists are laid out so that their rows exist as views to be clicked.
        OnScreen.layOutLists()
        OnScreen.click("University of West City")
        // Hands the search's result code and intent to the edit form as the answer to the request
        // it started, since Robolectric does not pass results back by itself.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        save(menu, edit)
        // The university is stored under details, university, value.
        assertEquals("University of West City", rider.details["university"]!!["value"]!!.jsonPrimitive.content)

        // the form opened again shows the university stored
        OnScreen.view<View>(R.id.addressLayout).tap()
        OnScreen.follow(menu)
        // The last postcodeField in the reopened form must show the stored university.
        OnScreen.await { (OnScreen.find { it.id == R.id.postcodeField }.lastOrNull() as? BaseFormEditField)?.text == "University of West City" }
    }

    /** The university search turned (the system makes it again) still lists the universities. */
    @Test
    fun theUniversitySearchTurnedStillListsTheUniversities() {
        val menu = myAccount()
        OnScreen.view<View>(R.id.addressLayout).tap()
        val edit = OnScreen.follow(menu)
        tap(R.id.marketingCheckBox)
        val establishment = { OnScreen.find { it.id == R.id.postcodeField }.last().findViewById<View>(R.id.clickable_area) }
        OnScreen.await { establishment().hasOnClickListeners() }
        establishment().tap()
        val search = OnScreen.follow(edit)
        OnScreen.awaitText("University of West City")
        // Turning makes the system build the search activity again; the new instance's window must
        // still list the university.
        val turned = OnScreen.turn(search)
        OnScreen.await { OnScreen.texts(turned.window.decorView).contains("University of West City") }
    }

    /** With no dynamic settings to read, a student's form still shows the university stored. */
    @Test
    fun withNoDynamicSettingsAStudentsFormStillShowsTheirUniversity() {
        val menu = myAccount {
            rider.details["customerIsStudent"] = obj("value" to true)
            rider.details["university"] = obj("value" to "University of West City")
            // From here on, every POST to the dynamic settings path answers 404, so the form has
            // to get the university from the account details.
            backend.route("POST", "/retail/v2/utilities/getMobileSecureFileContent-query") { throw BackendStandIn.HttpError(404, "file_not_found", "No file") }
        }
        OnScreen.view<View>(R.id.addressLayout).tap()
        OnScreen.follow(menu)
        OnScreen.await { (OnScreen.find { it.id == R.id.postcodeField }.lastOrNull() as? BaseFormEditField)?.text == "University of West City" }
    }

    @Test
    fun anAddressFoundByItsPostcodeIsAdded() {
        val menu = myAccount()
        OnScreen.view<View>(R.id.actionLink).tap()
        OnScreen.follow(menu)
        type(R.id.et_nick_name, "Home")
        type(R.id.et_first_name, "Robin")
        type(R.id.et_last_name, "Rider")
        type(R.id.postcode_field, "WC1 4AA")
        tap(R.id.fetch_address_button)
        // The address results are a list whose rows exist only once laid out.
        OnScreen.layOutLists()
        OnScreen.await { OnScreen.find { it is TextView && it.text.startsWith("14 Broad Street") }.isNotEmpty() }
        var row: View = OnScreen.find { it is TextView && it.text.startsWith("14 Broad Street") }.first()
        // Climbs from the text to its nearest clickable ancestor, the row that takes the tap.
        while (!row.isClickable) row = row.parent as View
        row.tap()
        OnScreen.await { OnScreen.view<BaseFormEditField>(R.id.address_line_one).text == "14 Broad Street" }
        tap(R.id.save_button)
        OnScreen.await { rider.addresses.isNotEmpty() }
        // single() requires exactly one stored address; its alias, first line and town are
        // compared in that order.
        assertEquals(listOf("Home", "14 Broad Street", "West City"), listOf("alias", "line1", "townOrCity").map { rider.addresses.single()[it]!!.jsonPrimitive.content })
    }

    @Test
    fun anAddressTypedWithNoCountryIsSavedOnlyOnceACountryIsPicked() {
        val menu = myAccount()
        OnScreen.view<View>(R.id.actionLink).tap()
        OnScreen.follow(menu)
        type(R.id.et_nick_name, "Work")
        type(R.id.et_first_name, "Robin")
        type(R.id.et_last_name, "Rider")
        OnScreen.click(text(R.string.enter_address_manually))
        type(R.id.address_line_one, "2 Mill Lane")
        type(R.id.town, "West City")
        type(R.id.postcode, "WC1 4AA")
        // the country list left at its "Select country" row
        val country = OnScreen.view<SpinnerForm>(R.id.country).spinner!!
        // Position 0 is the placeholder row, so saving must be refused with the
        // country-not-selected error.
        country.setSelection(0)
        tap(R.id.save_button)
        val notSelected = text(R.string.error_manual_address_country_not_selected)
        OnScreen.awaitText(notSelected)

        // The search starts at 1, so the placeholder row is never cast to CountryDetails; it picks
        // the row whose country code is GB.
        country.setSelection((1 until country.count).first { (country.getItemAtPosition(it) as CountryUtils.CountryDetails).countryCode == "GB" })
        // Saving is retried only once no window shows the error any more.
        OnScreen.await { OnScreen.texts(OnScreen.roots()).none { it.contains(notSelected) } }
        tap(R.id.save_button)
        OnScreen.await { rider.addresses.isNotEmpty() }
        assertEquals(listOf("GB"), rider.addresses.map { it["country"]?.jsonPrimitive?.contentOrNull })
    }

    @Test
    fun anAddressDeletedIsGoneFromMyAccount() {
        myAccount {
            rider.addresses.add(obj("addressUuid" to "a-1", "alias" to "Home", "line1" to "14 Broad Street", "townOrCity" to "West City"))
            rider.addresses.add(obj("addressUuid" to "a-2", "alias" to "Work", "line1" to "2 Mill Lane", "townOrCity" to "West City"))
        }
        // each saved address is a row of its own, across the screen and under the one before; a finger opens the second: its options show
        OnScreen.awaitText("Work")
        // For each alias, walks from its text up through the parents to the first clickable view,
        // which is that address's row.
        val (home, work) = listOf("Home", "Work").map { alias -> generateSequence(OnScreen.find { it is TextView && it.text == alias }.first()) { it.parent as? View }.first { it.isClickable } }
        // Both rows must span the root view's full width, and the following line checks that Work
        // lies below Home.
        assertEquals(listOf(home.rootView.width, home.rootView.width), listOf(home.width, work.width))
        assertTrue(work.top >= home.bottom)
        work.tap()
        OnScreen.awaitText(text(R.string.makeRegisteredBillingAddress))
        val actions = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks the option whose text equals the delete string, searching the dialog's adapter by
        // index instead of relying on a fixed position.
        actions.performItemClick(null, (0 until actions.adapter.count).first { actions.adapter.getItem(it).toString() == text(R.string.delete) }, 0)
        tap(R.id.secondButton)
        OnScreen.awaitText(text(R.string.addressDeletedSuccessfully))
        // Only the Home address may remain on the backend, and the following line checks that no
        // Work text stays on screen.
        assertEquals(listOf("Home"), rider.addresses.map { it["alias"]!!.jsonPrimitive.content })
        assertTrue(OnScreen.find { it is TextView && it.text == "Work" }.isEmpty())
    }

    @Test
    fun theHelpLinkOpensTheFaqList() {
        val menu = myAccount()
        val link = OnScreen.view<TextView>(R.id.privacyDescriptionText)
        OnScreen.clickLink(link)
        OnScreen.shows(menu as FragmentActivity, FaqFragment::class.java)
        // The FAQ list counts as loaded once the Journeys entry is shown.
        OnScreen.awaitText("Journeys")
    }

    @Test
    fun anUnverifiedRiderIsSentAVerificationEmail() {
        // The rider is stored as unverified before My account loads.
        myAccount { rider.verified = false }
        tap(R.id.journeysRow)
        OnScreen.awaitText(text(R.string.email_sent_pleeh))
        // Exactly one email is sent: to the rider, of the verification kind.
        assertEquals(listOf("rider@example.test" to "verification"), backend.accounts.emails.map { it.to to it.kind })
    }

    /** On a phone with no fingerprint or face reader, My account offers no biometric sign-in to set up. */
    @Test
    fun aPhoneWithNoBiometricReaderIsNotOfferedBiometricSignIn() {
        // The shadow biometric manager reports that it cannot authenticate before the app starts,
        // so My account reads that state when it is built.
        Shadow.extract<ShadowBiometricManager>(OnScreen.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        myAccount()
        assertTrue(OnScreen.texts(OnScreen.roots()).none { it == text(R.string.login_device_activation_subtitle) })
        // Neither the subtitle nor the marketingButton view may be present.
        assertTrue(OnScreen.find { it.id == R.id.marketingButton }.isEmpty())
    }

    /**
     * Waits for a view with the id, then taps the last match in OnScreen.find's order when several
     * views share it.
     */
    private fun tap(id: Int) {
        OnScreen.await { OnScreen.find { it.id == id }.isNotEmpty() }
        OnScreen.find { it.id == id }.last().tap()
    }
}
