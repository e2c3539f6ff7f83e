/*
 * Validates the whole field text against Android's Patterns.PHONE, since RegexValidator requires a
 * full match.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.util.Patterns;
import android.widget.EditText;

public class PhoneNumberValidator extends RegexValidator {

    public PhoneNumberValidator(@NonNull EditText editText, @NonNull String errorMessage) {
        super(editText, errorMessage, Patterns.PHONE);
    }
}
