/*
 * Runs two validators in a MultiValidator over one EditText, sets text on the field and checks
 * both isValid() and errorMessage. The tests expect null after a pass and the failing check's own
 * message after a fail.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card-number checks of the new-card form, run on a real EditText themed from the app's resource APK. */
@RunWith(RobolectricTestRunner::class)
class CardNumberValidationTest {

    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh field and
     * validator.
     */
    private val field = EditText(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
    private val cardNumber = MultiValidator(
        NonEmptyValidator(field, "empty"),
        LuhnAlgorithmValidator(field, "not a card number"),
    )

    @Test
    fun acceptsSixteenDigitsWithLuhnChecksum() {
        field.setText("4111111111111111")
        assertTrue(cardNumber.isValid())
        assertNull(cardNumber.errorMessage)
    }

    @Test
    fun stopsAtFirstFailingCheckAndKeepsItsMessage() {
        field.setText("")
        assertFalse(cardNumber.isValid())
        assertEquals("empty", cardNumber.errorMessage)

        // The Luhn sum of 4111111111111111 is 8+14+8=30. Making its last, undoubled digit 2 gives
        // 31, so only the Luhn check fails.
        field.setText("4111111111111112")
        assertFalse(cardNumber.isValid())
        assertEquals("not a card number", cardNumber.errorMessage)
    }

    @Test
    fun luhnDoublesEverySecondDigitFromTheRight() {
        // 5555555555554444 passes only if doubled 5s fold to 1 (10 -> 1), and the length must be 16
        assertTrue(LuhnAlgorithmValidator.isValidLuhn("5555555555554444"))
        // This 15-digit string's Luhn sum is 33+27=60, a multiple of 10, so the expected false
        // comes from its length.
        assertFalse(LuhnAlgorithmValidator.isValidLuhn("378282246310005"))
    }
}
