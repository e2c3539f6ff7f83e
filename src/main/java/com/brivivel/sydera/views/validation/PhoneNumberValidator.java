/*
 * Validates a phone-number field by passing the EditText, error message and Android's
 * Patterns.PHONE regex to RegexValidator.
 */
package com.brivivel.sydera.views.validation;

import android.util.Patterns;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class PhoneNumberValidator extends RegexValidator {
    public PhoneNumberValidator(@NonNull EditText editText, @NonNull String errorMsg) {
        // Patterns.PHONE allows digits with optional plus sign, parentheses, spaces, dashes or
        // dots.
        super(editText,errorMsg, Patterns.PHONE);
    }
}
