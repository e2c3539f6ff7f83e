package com.brivivel.sydera.views.account

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.OnScreen
import com.brivivel.sydera.R
import com.brivivel.sydera.views.field.BaseFormEditField
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My account, opened from the drawer's settings as the signed-in test rider. */
@RunWith(RobolectricTestRunner::class)
class MyAccountScreenTest {

    @get:Rule val host = OnScreen.Host()
    private val backend get() = host.backend
    private val rider get() = backend.state.accounts.values.first { it.email == "rider@example.test" }

    private fun myAccount(): Activity {
        val tab = OnScreen.start(signedIn = true)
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

    private fun tap(id: Int) {
        OnScreen.await { OnScreen.find { it.id == id }.isNotEmpty() }
        OnScreen.find { it.id == id }.last().performClick()
        OnScreen.idle()
    }
}
