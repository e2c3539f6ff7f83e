/*
 * Checks a field's text with the Luhn checksum, through a companion helper that other code can
 * also call directly.
 */
package com.brivivel.sydera.views.validation

import android.widget.EditText

class LuhnAlgorithmValidator(field: EditText, errorText: String) :
    BaseFieldValidator(field, errorText) {

    override fun validateValue(value: String?): Boolean {
        return isValidLuhn(value)
    }

    companion object {

        /**
         * Only 16-digit numbers pass, so 15-digit cards always fail here; a non-digit character
         * makes it return false.
         */
        fun isValidLuhn(s: String?): Boolean {
            // Is wrong length
            if (s == null || s.length != 16) {
                return false
            }

            val digits = s.length
            var sum = 0
            for (i in 0 until digits) {
                // Walks from the rightmost character, so i is the position counted from the right.
                var cardNumber = Character.toString(s[s.length - i - 1]).toIntOrNull() ?: return false

                // Every second digit from the right is doubled, and a result above 9 is reduced to
                // its digit sum, e.g. 7*2=14 gives 14%10+1=5.
                if (i % 2 == 1) {
                    cardNumber *= 2

                    if (cardNumber > 9) {
                        cardNumber = cardNumber % 10 + 1
                    }
                }

                sum += cardNumber
            }

            // Example: 4111111111111111 sums to 30, so it passes.
            return sum % 10 == 0
        }
    }
}
