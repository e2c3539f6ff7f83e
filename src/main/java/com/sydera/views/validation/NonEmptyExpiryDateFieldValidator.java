/*
 * Validates a month and two-digit year pair: the month EditText goes to the base class and the
 * year field is kept here. isValid pads and length-checks both strings with validateValue, then
 * compares them with the current month and year.
 */
package com.sydera.views.validation;

import android.support.annotation.NonNull;
import android.widget.EditText;

import java.util.Calendar;

public class NonEmptyExpiryDateFieldValidator extends BaseFieldValidator {

    EditText yearField;
    int length;

    public NonEmptyExpiryDateFieldValidator(@NonNull EditText monthEditText, @NonNull EditText yearEditText, @NonNull String errorMessage, int length) {
        super(monthEditText, errorMessage);
        this.yearField = yearEditText;
        this.length = length;
    }

    @Override
    public boolean isValid() {
        return isExpiryDateValid(editText.getText().toString(), yearField.getText().toString());
    }

    @Override
    protected boolean validateValue(String value) {

        if (value == null) {
            return false;
        }
        // One leading zero is added when the length differs. With length 2, '5' becomes '05' and
        // passes, while '' becomes '0' and '123' becomes '0123', and both fail.
        if (value.length() != length) {
            value = "0" + value;
        }

        return !value.isEmpty() && value.length() == length;
    }

    private boolean isMonthYearValid(String mon, String year) {
        // Parses the unpadded strings; text of the right length that contains non-digits throws
        // NumberFormatException here.
        int month = Integer.valueOf(mon);
        int yr = Integer.valueOf(year);
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;   // Months as 0-11
        int currentYear = calendar.get(Calendar.YEAR) - 2000;    // Two-digit year
        // In the current year, months from the current month through 12 pass; in a later year, any
        // month from 1 to 12 passes. If the current month is 6, month 5 of this year fails and
        // month 6 passes.
        return (currentYear == yr && month >= currentMonth && month <= 12) || (yr > currentYear && month >= 1 && month <= 12);
    }

    private boolean isExpiryDateValid(String mon, String year) {
        // Short-circuit order means the numbers are parsed only after both length checks pass.
        return validateValue(mon) && validateValue(year) && isMonthYearValid(mon, year);
    }
}
