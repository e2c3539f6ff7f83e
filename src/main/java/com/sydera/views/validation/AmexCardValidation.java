/*
 * Checks the field against an Amex number pattern through RegexValidator; spaces or other
 * separators make the match fail.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

import java.util.regex.Pattern;

public class AmexCardValidation extends RegexValidator {
    public AmexCardValidation(@NonNull EditText editText, @NonNull String errorMessage) {
        // Exactly 15 digits starting 34 or 37.
        super(editText, errorMessage, Pattern.compile("^[3]{1}[47]{1}[0-9]{13}$"));
    }
}
