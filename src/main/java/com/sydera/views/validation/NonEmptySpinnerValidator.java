/*
 * Checks a Spinner selection instead of text. It passes null as the base EditText and overrides
 * isValid, so isValid never reaches validateValue.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.Spinner;

public class NonEmptySpinnerValidator extends BaseFieldValidator {

    Spinner spinner;
    private boolean required = true;

    public NonEmptySpinnerValidator(Spinner editText, @NonNull String errorMessage) {
        super(null, errorMessage);
        spinner = editText;
    }

    public NonEmptySpinnerValidator(Spinner editText, @NonNull String errorMessage, boolean required) {
        super(null, errorMessage);
        spinner = editText;
        this.required = required;
    }

    @Override
    public boolean isValid() {

        if(required) {
            // Position 0 counts as no choice, and no selection (INVALID_POSITION, -1) also fails;
            // with required false, any state passes.
            return spinner.getSelectedItemPosition() > 0;
        } else {
            return true;
        }
    }
    @Override
    protected boolean validateValue(String obj) {
        return true;
    }
}
