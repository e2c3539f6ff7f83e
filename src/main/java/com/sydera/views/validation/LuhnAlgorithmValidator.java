/*
 * Checks a 16-character card number with the Luhn checksum; the static isLuhnValid can also be
 * called without a field.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

public class LuhnAlgorithmValidator extends BaseFieldValidator {

    public LuhnAlgorithmValidator(@NonNull EditText editText, @NonNull String errorMessage) {
        super(editText, errorMessage);
    }

    @Override
    protected boolean validateValue(String value) {
        return isLuhnValid(value);
    }

    public static boolean isLuhnValid(String input) {
        int sum = 0;
        boolean isValid = false;
        int lengthOfCard = 16;

        // Null or any other length, including a 15-digit number, returns false before any digit is
        // read.
        if (input == null || input.length() != lengthOfCard) {
            return isValid;
        }

        for (int i = 0; i < input.length(); i++) {
            // A non-digit character makes the number invalid.
            int digit = Character.digit(input.charAt(input.length() - i - 1), 10);
            if (digit < 0) {
                return isValid;
            }

            // Every second digit from the right is doubled, and a result above 9 has its digits
            // summed: 7 gives 14, then 4 + 1 = 5.
            if (i % 2 == 1) {
                int val = digit * 2;

                if (val > 9) {
                    digit = (val % 10) + 1;
                } else {
                    digit = val;
                }
            }

            sum += digit;
        }

        // '4111111111111111' sums to 30, so it passes.
        if (sum % 10 == 0) {
            isValid = true;
        }

        return isValid;
    }
}
