/*
 * Base class for single-EditText checks. isValid reads the field's text at call time and passes it
 * to validateValue, and getErrorMessage returns the message fixed at construction. Subclasses
 * either supply validateValue or override isValid to check other inputs.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

public abstract class BaseFieldValidator implements Validator {
    protected final EditText editText;
    private final String errorMessage;

    public BaseFieldValidator(@NonNull EditText editText, @NonNull String errorMessage) {
        this.editText = editText;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean isValid() {
        return validateValue(editText.getText().toString());
    }

    protected abstract boolean validateValue(String value);
}
