/*
 * Accepts any text with at least one character, so whitespace alone, such as ' ', passes.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

public class NonEmptyValidator extends BaseFieldValidator {
    public NonEmptyValidator(@NonNull EditText editText, @NonNull String errorMessage) {
        super(editText, errorMessage);
    }

    @Override
    protected boolean validateValue(String value) {
        return value != null && !value.isEmpty();
    }
}
