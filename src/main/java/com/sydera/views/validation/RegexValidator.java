/*
 * Checks field text against a compiled Pattern supplied by the caller or by a subclass.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

import java.util.regex.Pattern;

public class RegexValidator extends BaseFieldValidator {

    private final Pattern pattern;

    public RegexValidator(@NonNull EditText editText, @NonNull String errorMessage, Pattern pattern) {
        super(editText, errorMessage);

        this.pattern = pattern;
    }

    @Override
    protected boolean validateValue(String value) {
        // matches() needs the whole string to match, not just a substring of it.
        return pattern.matcher(value).matches();
    }

}
