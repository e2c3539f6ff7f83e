package com.brivivel.sydera.views.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.field.BaseFormEditField
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.obj

/** My account, opened from the drawer's settings as the signed-in test rider. */
@RunWith(RobolectricTestRunner::class)
class MyAccountScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    private val rider get() = backend.state.accounts.values.first { it.email == "rider@example.test" }

    private fun myAccount(signedIn: () -> Unit = {}): Activity {
        val tab = OnScreen.start(signedIn = true)
        signedIn()
        // the rider gave their password a moment ago, so an edit of their details asks for it no more
        LoginPresenter(OnScreen.app).secureUserInfoManager.setLastPasswordPromptTimestamp()
        OnScreen.drawer(tab, R.id.settingsImage)
        return OnScreen.follow(tab).also { OnScreen.awaitText("rider@example.test") }
    }

    private fun text(id: Int, vararg args: Any): String = if (args.isEmpty()) OnScreen.app.getString(id) else OnScreen.app.getString(id, *args)
    private fun type(id: Int, value: String) = OnScreen.view<BaseFormEditField>(id).setText(value)

    @Test
    fun changePasswordTakesTheRightCurrentPasswordOnly() {
        myAccount()
        OnScreen.view<View>(R.id.contactTitle).performClick()
        type(R.id.current_password, "Wrong-Pass-1")
        type(R.id.new_password, "Better-Pass-2")
        OnScreen.view<View>(R.id.save_button).performClick()
        OnScreen.awaitText(text(R.string.error_incorrect_password))

        type(R.id.current_password, "Rider-Pass-1")
        OnScreen.view<View>(R.id.save_button).performClick()
        OnScreen.await { rider.password == "Better-Pass-2" && OnScreen.find { it.id == R.id.scroll_view }.isEmpty() }
    }

    @Test
    fun corporateEnrolmentRefusesAWrongCodeAndTakesTheRightOne() {
        myAccount()
        OnScreen.view<View>(R.id.employerTravelSchemeView).findViewById<View>(R.id.scheme_role).performClick()
        OnScreen.await { OnScreen.view<BaseFormEditField>(R.id.phoneField).editText?.isEnabled == false }
        type(R.id.email_field, "ACME01")
        OnScreen.view<View>(R.id.cancelButton2).performClick()
        OnScreen.awaitText("A verification code was sent to rider@example.test")
        type(R.id.phoneField, "000000")
        OnScreen.view<View>(R.id.next_button).performClick()
        OnScreen.awaitText(text(R.string.corporate_enrollment_invalid_code_error))

        type(R.id.phoneField, rider.details["corporatePending"]!!["code"]!!.jsonPrimitive.content)
        OnScreen.view<View>(R.id.next_button).performClick()
        OnScreen.awaitText("Acme Transport Ltd")
        assertTrue(rider.corporate != null)
    }

    @Test
    fun aCorporateRiderLeavesTheScheme() {
        myAccount { rider.corporate = obj("schemeId" to "ACME01", "companyName" to "Acme Transport Ltd") }
        OnScreen.view<View>(R.id.employerTravelSchemeView).findViewById<View>(R.id.scheme_role).performClick()
        OnScreen.awaitText("Acme Transport Ltd")
        tap(R.id.submitButton5)
        tap(R.id.accountClosureConfirmationAdvisoryCloseButton)
        OnScreen.awaitText(text(R.string.corporate_enrollment_leave_scheme_success))
        assertEquals(null, rider.corporate)
    }

    @Test
    fun closingTheAccountClosesItOnTheBackend() {
        myAccount()
        tap(R.id.actionButton)
        tap(R.id.accountClosureConfirmationAdvisoryCloseButton)
        tap(R.id.detailTitle)
        val reasons = OnScreen.view<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        reasons.getChildAt(0).performClick()
        tap(R.id.cancelText)
        OnScreen.awaitText(text(R.string.account_closed_title))
        assertTrue(rider.closed)
    }

    @Test
    fun changingTheNameStoresIt() {
        val menu = myAccount()
        OnScreen.view<View>(R.id.addressLayout).performClick()
        OnScreen.follow(menu)
        OnScreen.await { OnScreen.view<BaseFormEditField>(R.id.firstNameField).text == "Robin" }
        type(R.id.firstNameField, "Robyn")
        tap(R.id.saveButton)
        OnScreen.awaitText(text(R.string.edit_account_done_notification_message))
        assertEquals("Robyn", rider.firstName)
    }

    @Test
    fun aStudentPicksTheirUniversityAndItIsStored() {
        val menu = myAccount()
        OnScreen.view<View>(R.id.addressLayout).performClick()
        val edit = OnScreen.follow(menu)
        OnScreen.await { OnScreen.view<BaseFormEditField>(R.id.firstNameField).text == "Robin" }
        tap(R.id.marketingCheckBox)
        val establishment = { OnScreen.find { it.id == R.id.postcodeField }.last().findViewById<View>(R.id.clickable_area) }
        OnScreen.await { establishment().hasOnClickListeners() }
        establishment().performClick()
        val search = OnScreen.follow(edit)
        OnScreen.layOutLists()
        OnScreen.click("University of West City")
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        tap(R.id.saveButton)
        OnScreen.awaitText(text(R.string.edit_account_done_notification_message))
        assertEquals("University of West City", rider.details["university"]!!["value"]!!.jsonPrimitive.content)
    }

    @Test
    fun anAddressFoundByItsPostcodeIsAdded() {
        val menu = myAccount()
        OnScreen.view<View>(R.id.actionLink).performClick()
        OnScreen.follow(menu)
        type(R.id.et_nick_name, "Home")
        type(R.id.et_first_name, "Robin")
        type(R.id.et_last_name, "Rider")
        type(R.id.postcode_field, "WC1 4AA")
        tap(R.id.fetch_address_button)
        OnScreen.layOutLists()
        OnScreen.await { OnScreen.find { it is TextView && it.text.startsWith("14 Broad Street") }.isNotEmpty() }
        var row: View = OnScreen.find { it is TextView && it.text.startsWith("14 Broad Street") }.first()
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        OnScreen.await { OnScreen.view<BaseFormEditField>(R.id.address_line_one).text == "14 Broad Street" }
        tap(R.id.save_button)
        OnScreen.await { rider.addresses.isNotEmpty() }
        assertEquals(listOf("Home", "14 Broad Street", "West City"), listOf("alias", "line1", "townOrCity").map { rider.addresses.single()[it]!!.jsonPrimitive.content })
    }

    @Test
    fun anUnverifiedRiderIsSentAVerificationEmail() {
        myAccount { rider.verified = false }
        tap(R.id.journeysRow)
        OnScreen.awaitText(text(R.string.email_sent_pleeh))
        assertEquals(listOf("rider@example.test" to "verification"), backend.accounts.emails.map { it.to to it.kind })
    }

    private fun tap(id: Int) {
        OnScreen.await { OnScreen.find { it.id == id }.isNotEmpty() }
        OnScreen.find { it.id == id }.last().performClick()
        OnScreen.idle()
    }
}
