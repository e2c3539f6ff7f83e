/*
 * Checks that a month field and a year field form an expiry that is not in the past. isValid reads
 * both fields and length-checks each with validateValue. It then compares them as numbers against
 * the current month and two-digit year; text that is not a number fails.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

import java.util.Calendar

class NonEmptyExpiryDateFieldValidator(
    month: EditText,
    var year: EditText,
    errorText: String,
    var charCount: Int
) :
    BaseFieldValidator(month, errorText) {

    private fun isValidExpiry(month: String, year: String): Boolean {
        try {
            val expiryM = month.toInt()
            val expiryY = year.toInt()

            val calendar = Calendar.getInstance()
            val currentM = calendar.get(Calendar.MONTH) + 1
            val currentY = calendar.get(Calendar.YEAR) - 2000 // Two-digit year

            // If the current month is 5, months 5 through 12 of this year pass and month 4 fails;
            // a later year accepts any month from 1 to 12.
            return if (currentY == expiryY && expiryM in currentM..12) {
                true
            } else (expiryY > currentY && expiryM in 1..12)
        } catch (exc: NumberFormatException) {
            return false
        }
    }

    private fun isValidExpiryDate(month: String, year: String): Boolean =
            validateValue(month) &&
            validateValue(year) &&
            isValidExpiry(month, year)

    override fun validateValue(value: String?): Boolean {
        if (value == null) return false
        var fixedString = value
        if (fixedString.length != charCount)
            // A value of any wrong length gets one leading zero, so with charCount 2 both "5" and
            // "05" pass, while "" becomes "0" and "123" becomes "0123", and both fail.
            fixedString = "0$fixedString"
        return fixedString.isNotEmpty() && fixedString.length == charCount
    }

    override fun isValid() = isValidExpiryDate(field?.text.toString(), year.text.toString())
}
