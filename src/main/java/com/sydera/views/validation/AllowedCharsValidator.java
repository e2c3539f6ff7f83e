/*
 * Name-style field check built on RegexValidator's whole-string match, with extra rules added in
 * validateValue.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

import java.util.regex.Pattern;

// Allowed chars are Alphabets, -, ", ' and Space
// The maximum length is 30 charaters

public class AllowedCharsValidator extends RegexValidator {

    public AllowedCharsValidator(@NonNull EditText editText, @NonNull String errorMessage) {
        super(editText, errorMessage, Pattern.compile("[a-zA-Z-\"' ]+"));
    }

    @Override
    protected boolean validateValue(String value) {
        // Also rejects doubled spaces, hyphens, apostrophes or double quotes, text over 30
        // characters, and text with no letter: 'Mary-Ann' passes, while 'Mary--Ann' and "' -"
        // fail.
        return super.validateValue(value) && !value.contains("  ") && !value.contains("--") && !value.contains("''") && !value.contains("\"\"") && (value.length() <= 30) && value.matches(".*[a-zA-Z]+.*");
    }
}
