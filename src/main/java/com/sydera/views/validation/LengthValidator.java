/*
 * Accepts text whose length equals the given length exactly.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

public class LengthValidator extends BaseFieldValidator {

    private int length;

    public LengthValidator(@NonNull EditText editText, @NonNull String errorMessage, int length) {
        super(editText, errorMessage);

        this.length = length;
    }

    @Override
    protected boolean validateValue(String value) {
        // With length 4, '1234' passes while '123' and '12345' fail.
        return value.length() == length;
    }
}
